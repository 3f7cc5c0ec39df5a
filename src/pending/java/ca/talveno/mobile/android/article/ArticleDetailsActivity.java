package ca.talveno.mobile.android.article;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.core.content.ContextCompat;

import ca.talveno.mobile.android.common.App;

import com.evtara.media.sdk.model.configuration.Configuration;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.newrelic.agent.android.NewRelic;
import ca.talveno.mobile.android.R;

import java.util.ArrayList;

import c4.ArticleData2;

import ca.talveno.mobile.android.common.activity.BaseActivity;

import p3.ErrorLogger;

import q3.ScreenNames;

import w9.AnalyticsEvent2;

import zq.StatusBar;

public class ArticleDetailsActivity extends BaseActivity {

	private static final String LOG_TAG = ErrorLogger.createTag(ArticleDetailsActivity.class);

	private ArrayList<String> articleIds;
	private ArticleFragment articleFragment;
	private int defaultPosition;

	private String adTag;


	@Override
	protected void setupViews() {
		super.setupViews();

		articleFragment = (ArticleFragment) getSupportFragmentManager().findFragmentById(R.id.currentArticleFragment);

		setupToolbar();
		// The fragment must already be inflated from the layout set in onCreate, and both position
		// and ids must be set first.
		articleFragment.setArticleList(defaultPosition, articleIds);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		StatusBar.setLightStatusBar(getWindow(), true);
		NewRelic.setInteractionName(ScreenNames.getName(this.getClass()));

		Intent intent = getIntent();
		Bundle extras = intent.getExtras();
		if (extras != null) {
			try {
				// A wrong extra type makes the activity finish before setContentView, so
				// setupViews never runs against missing ids.
				articleIds = (ArrayList<String>) intent.getSerializableExtra("InstanceState.Articles");
			}
			catch (ClassCastException ex) {
				ErrorLogger.warn(LOG_TAG, "Failed to get article ids from bundle");
				finish();
				return;
			}

			// An empty list is treated like a missing one, since the fragment would have nothing
			// to page through.
			if (articleIds == null || articleIds.isEmpty()) {
				ErrorLogger.warn(LOG_TAG, "Article ids is null or empty");
				FirebaseCrashlytics.getInstance().recordException(new IllegalStateException(
						"ArticleDetailsActivity - Article ids is null or empty"));
				finish();
				return;
			}

			// Defaults to the first article when the caller passes no position.
			defaultPosition = intent.getIntExtra("InstanceState.DefaultPosition", 0);

			if (intent.hasExtra("InstanceState.SectionContext.Ad_Tag")) {
				adTag = intent.getStringExtra("InstanceState.SectionContext.Ad_Tag");
			}
		}

		if (savedInstanceState != null) {
			// A saved position from recreation overrides the one passed in the intent, keeping the
			// reader on the article last shown.
			defaultPosition = savedInstanceState.getInt("InstanceState.DefaultPosition", defaultPosition);
		}

		setContentView(R.layout.activity_articles);
	}

	private void setupToolbar() {
		ActionBar actionBar = getSupportActionBar();
		if (actionBar != null) {
			actionBar.r(true);
			actionBar.x(true);
			actionBar.u(false);
		}

		Drawable backDrawable = getToolbar().getNavigationIcon();
		if (backDrawable != null) {
			backDrawable.setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.colorPrimaryDark),
					PorterDuff.Mode.SRC_ATOP);
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		boolean result = super.onCreateOptionsMenu(menu);

		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.article_details_menu, menu);

		return result;
	}


	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int itemId = item.getItemId();

		if (itemId == android.R.id.home) {
			onBackPressed();
			return true;
		}
		else if (itemId == R.id.menuShareArticle) {
			shareArticle();
			return true;
		}
		else if (itemId == R.id.menuChangeArticleFontSize) {
			changeFontSize();
			return true;
		}

		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (isFinishing()) {
			// Applied only on finish so the exit animation plays on close but not on rotation or
			// backgrounding.
			overridePendingTransition(R.anim.activity_enter_fade_stay, R.anim.activity_exit_to_right);
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);

		// Stores the page currently shown, not the starting one, so recreation restores where the
		// reader was.
		outState.putInt("InstanceState.DefaultPosition", articleFragment.getCurrentIndex());
	}

	@Override
	public String getAdTag() {
		// An empty tag is reported as null so callers need only one absence check.
		return TextUtils.isEmpty(adTag) ? null : adTag;
	}

	private AnalyticsEvent2 getArticleTrackingData() {
		return articleFragment.getTrackingData();
	}

	private String buildShareText(String shareTemplate, ArticleData2 data, String articleId) {

		String shareTitle = data.getTitle();

		// Uses the byline when the source is null or empty.
		String shareSource = !TextUtils.isEmpty(data.getSource()) ? data.getSource() : data.getByline();

		String shareDescription = data.getDescription();
		// Descriptions over 300 characters are cut to 300 and get "..." appended, so a
		// 450-character text becomes 303 characters.
		if (shareDescription.length() > 300) {
			shareDescription = shareDescription.substring(0, 300) + "...";
		}

		String shareUrl = null;
		Configuration configuration = App.getInstance().getConfiguration();
		if (configuration != null && configuration.getShareConfig() != null) {
			shareUrl = configuration.getShareConfig().getUrlTemplate();
		}
		// Falls back to the built-in URL when configuration or its share config gives no template.
		if (shareUrl == null) {
			shareUrl = "https://www.sports.example/{id}";
		}

		// replace placeholders in the template
		String shareText = shareTemplate;
		// Every "{id}" in the URL becomes the article id, for example ".../{id}" with id 42
		// becomes ".../42".
		shareUrl = shareUrl.replace("{id}", articleId);
		// Each placeholder is replaced in a fixed order, title, source, description, url, so a
		// value that contains a later placeholder is also expanded.
		while (shareText.contains("{title}")) {
			shareText = shareText.replace("{title}", shareTitle);
		}
		while (shareText.contains("{source}")) {
			shareText = shareText.replace("{source}", shareSource);
		}
		while (shareText.contains("{description}")) {
			shareText = shareText.replace("{description}", shareDescription);
		}
		while (shareText.contains("{url}")) {
			shareText = shareText.replace("{url}", shareUrl);
		}

		return shareText;
	}

	private void shareArticle() {
		ArticleData2 data = articleFragment.getArticleData();
		// Does nothing while no article data is loaded, so no share sheet opens.
		if (data == null) {
			return;
		}

		// Subject and body use the same data and id, with different templates.
		String shareSubject = buildShareText(getString(R.string.article_share_subject), data,
				articleFragment.getCurrentArticleId());

		String shareBody = buildShareText(getString(R.string.article_share_text), data,
				articleFragment.getCurrentArticleId());

		// create intent to share text
		Intent sendIntent = new Intent();
		sendIntent.setAction(Intent.ACTION_SEND);
		sendIntent.setTypeAndNormalize("text/plain");
		sendIntent.putExtra(Intent.EXTRA_SUBJECT, shareSubject);
		sendIntent.putExtra(Intent.EXTRA_TEXT, shareBody);

		startActivity(Intent.createChooser(sendIntent,
				getString(R.string.share_article_intent_title)));

		// Tracking runs once the chooser has been started, whether or not the user completes a
		// share.
		Analytics.track(this.getArticleTrackingData(), null);
	}

	private void changeFontSize() {
		articleFragment.applyMediaSettings();
	}
}
