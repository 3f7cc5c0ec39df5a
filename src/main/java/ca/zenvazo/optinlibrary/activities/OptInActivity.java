package ca.zenvazo.optinlibrary.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import ca.zenvazo.optinlibrary.OptIn;
import ca.zenvazo.optinlibrary.OptIn.DecisionState;
import ca.zenvazo.optinlibrary.R;
import ca.zenvazo.optinlibrary.common.async.HandlerHelper;
import ca.zenvazo.optinlibrary.common.utils.LogUtils;
import ca.zenvazo.optinlibrary.common.utils.ViewUtils;
import ca.zenvazo.optinlibrary.config.OptInConfig;
import ca.zenvazo.optinlibrary.dialogs.OkConfirmationDialog;
import ca.zenvazo.optinlibrary.dialogs.ReloadSkipConfirmationDialog;
import ca.zenvazo.optinlibrary.exceptions.InvalidLanguageCodeException;

import static ca.zenvazo.optinlibrary.config.OptInConfig.FlowType.FREE;

/**
 * Asks the user to opt in or out: the terms page of the config's language in a web view, with the
 * opt-out and opt-in buttons under it, colored as the config says. The decision is posted to the
 * remote server and returned under "OptInActivity.OPTIN_DECISION" (to the caller's result and to
 * {@link OptIn#onActivityResult}); backing out or skipping a page that fails to load returns
 * UNDECIDED, so the user is asked again next time.
 */
public final class OptInActivity extends AppCompatActivity
    implements OkConfirmationDialog.Callback, ReloadSkipConfirmationDialog.Callback {

  private static final String logTag = LogUtils.makeLogTag(OptInActivity.class);

  private OptInConfig config;
  private WebView webView;
  private LinearLayout buttons;
  private boolean finished;

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    config = getIntent().getParcelableExtra("OptInActivity.OPTIN_CONFIG");
    if (config == null) {
      LogUtils.LOGE(logTag, "onCreate: no valid configuration");
      finishWithDecision(DecisionState.NOT_APPROPRIATE);
      return;
    }
    final OptInConfig.LanguageCode language = config.getDefaultLanguageCode();
    getWindow().setStatusBarColor(config.getStatusbarBackgroundColor());

    final LinearLayout root = new LinearLayout(this);
    root.setOrientation(LinearLayout.VERTICAL);
    root.setBackgroundColor(config.getWindowBackgroundColor());

    final ImageView logo = new ImageView(this);
    logo.setImageResource(config.getToolbarLogoResourceId());
    logo.setBackgroundColor(config.getToolbarBackgroundColor());
    root.addView(logo, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
        LinearLayout.LayoutParams.WRAP_CONTENT));

    webView = new WebView(this);
    webView.setWebViewClient(new WebViewClient() {
      @Override
      public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        if (request.isForMainFrame()) {
          ViewUtils.showDialogFragment(getSupportFragmentManager(), "reload",
              ReloadSkipConfirmationDialog.newInstance(getString(R.string.message_webview_failed_to_load),
                  getString(R.string.confirmation_dialog_button_reload),
                  getString(R.string.confirmation_dialog_button_skip)));
        }
      }
    });
    root.addView(webView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));

    buttons = new LinearLayout(this);
    try {
      addButton(config.getOptOutLabel(language), config.getOptOutTextColor(),
          config.getOptOutBackgroundColor(), DecisionState.OPTED_OUT);
      addButton(config.getOptInLabel(language), config.getOptInTextColor(),
          config.getOptInBackgroundColor(), DecisionState.OPTED_IN);
      webView.loadUrl(config.getTermsAndConditionsHtmlUrl(language));
    } catch (InvalidLanguageCodeException ex) {
      LogUtils.LOGE(logTag, "onCreate: no text for language " + language, ex);
      finishWithDecision(DecisionState.NOT_APPROPRIATE);
      return;
    }
    root.addView(buttons);
    setContentView(root);
  }

  private void addButton(String label, int textColor, int backgroundColor,
      final DecisionState decision) {
    final Button button = new Button(this);
    button.setText(label);
    button.setTextColor(textColor);
    ViewUtils.applyPressedState(button, backgroundColor);
    button.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) { onDecision(decision); }
    });
    buttons.addView(button, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
  }

  /** In the FREE flow an opt-out first shows the configured message; the decision goes on when it is closed. */
  private void onDecision(@NonNull DecisionState decision) {
    if (decision == DecisionState.OPTED_OUT && config.getFlowType() == FREE) {
      try {
        final String message = config.getMessageOnOptOutForFlowTypeFree(config.getDefaultLanguageCode());
        if (message != null) {
          ViewUtils.showDialogFragment(getSupportFragmentManager(), "optout",
              OkConfirmationDialog.newInstance(this, null, message));
          return;
        }
      } catch (InvalidLanguageCodeException ex) {
        LogUtils.LOGE(logTag, "onDecision: no opt-out message", ex);
      }
    }
    postDecision(decision);
  }

  private void postDecision(@NonNull final DecisionState decision) {
    buttons.setEnabled(false);
    for (int i = 0; i < buttons.getChildCount(); i++) buttons.getChildAt(i).setEnabled(false);
    final android.content.Context context = getApplicationContext();
    HandlerHelper.runOnBackgroundThread(new Runnable() {
      @Override public void run() {
        OptIn.getInstance().postDecisionStateToRemote(context, decision);
        HandlerHelper.runOnUiThread(new Runnable() {
          @Override public void run() { finishWithDecision(decision); }
        });
      }
    });
  }

  private void finishWithDecision(@NonNull DecisionState decision) {
    if (finished) return;
    finished = true;
    final Intent data = new Intent().putExtra("OptInActivity.OPTIN_DECISION", decision);
    setResult(RESULT_OK, data);
    OptIn.getInstance().onActivityResult(256, RESULT_OK, data);
    finish();
  }

  @Override
  public void onOkConfirmationDialogClosed() {
    postDecision(DecisionState.OPTED_OUT);
  }

  @Override
  public void onReloadConfirmationButtonClicked() {
    webView.reload();
  }

  @Override
  public void onSkipConfirmationButtonClicked() {
    finishWithDecision(DecisionState.UNDECIDED);
  }

  @SuppressWarnings("deprecation")
  @Override
  public void onBackPressed() {
    finishWithDecision(DecisionState.UNDECIDED);
  }
}
