package ca.zenvazo.lib.vidi.player.cast.view;

import android.view.Menu;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import ca.zenvazo.lib.vidi.player.R;
import ca.zenvazo.lib.vidi.player.cast.CastConnectionListener;
import ca.zenvazo.lib.vidi.player.cast.CastManager;

import com.google.android.gms.cast.framework.CastSession;

/**
 * Abstract activity to handle Cast actions.
 */
public abstract class VidiAbstractCastActivity extends AppCompatActivity {

    private CastConnectionListener castConnectionListener;
    private CastManager castManager;
    private VidiCastPlayerView castView;

    protected Toolbar toolbar;

    /**
     * Registers the listener and starts a connection; onResume registers again, relying on the
     * manager to tolerate the same listener added twice.
     */
    private void configureCast() {
        castConnectionListener = new CustomConnectionListener();
        castManager = CastManager.getInstance(this);
        if (castManager != null) {
            castManager.addCastConnectionListener(castConnectionListener);
            castManager.connect(null);
        }
    }

    private void setupCastView(View childView) {
        // Calls the superclass directly because the overridden setContentView would recurse back
        // here.
        super.setContentView(R.layout.bmlib_vidi_cast_activity);

        setupToolbar();

        FrameLayout container = findViewById(R.id.container);
        // The caller's layout goes inside the cast frame, so the cast player view sits alongside
        // it.
        container.addView(childView);

        // Runs during setContentView, so subclasses get a cast connection as soon as they set
        // their content.
        configureCast();

        // Remains null until setContentView has been called; back presses then do nothing.
        castView = findViewById(R.id.vidiCastPlayerView);
    }

    private void setupToolbar() {
        toolbar = findViewById(R.id.toolbar);
        if (toolbar != null) {
            // An existing action bar, e.g. from the theme, takes priority and the frame's toolbar
            // is hidden.
            if (getSupportActionBar() == null) {
                setSupportActionBar(toolbar);
            } else {
                toolbar.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onBackPressed() {
        if (castView != null) {
            // Back first collapses an expanded cast view, and leaves the activity only when
            // nothing was collapsed.
            if (!castView.collapseView()) {
                super.onBackPressed();
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);

        getMenuInflater().inflate(R.menu.menu_cast_expanded, menu);

        if (castManager != null) {
            castManager.setupMediaRouteButton(menu);
        }

        return true;
    }

    @Override
    protected void onPause() {
        // Unregistered while paused so connection callbacks do not arrive for a paused activity.
        if (castManager != null) {
            castManager.removeCastConnectionListener(castConnectionListener);
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (castManager != null) {
            castManager.addCastConnectionListener(castConnectionListener);
            castManager.connect(null);
        }
    }

    @Override
    public void setContentView(View view) {
        setupCastView(view);
    }

    @Override
    public void setContentView(int layoutResID) {
        // Inflated with no parent, so the layout root's own layout params are not applied inside
        // the container.
        setupCastView(getLayoutInflater().inflate(layoutResID, null));
    }

    private class CustomConnectionListener implements CastConnectionListener {

        @Override
        public void onCastConnected(CastSession castSession) {
            // Refreshes cast state whenever a session connects.
            castManager.refresh();
        }

        @Override
        public void onCastDisconnected() {

        }
    }

}
