package com.evtara.media.um.android;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evtara.media.um.android.databinding.ActivityAccountConsolidationBindingImpl;
import com.evtara.media.um.android.databinding.ActivityAccountConsolidationConfirmationBindingImpl;
import com.evtara.media.um.android.databinding.ActivityBduProvidersBindingImpl;
import com.evtara.media.um.android.databinding.ActivityCreatePasswordBindingImpl;
import com.evtara.media.um.android.databinding.ActivityDtcResetPasswordBindingImpl;
import com.evtara.media.um.android.databinding.ActivityEmailVerificationBindingImpl;
import com.evtara.media.um.android.databinding.ActivityLoginBduBindingImpl;
import com.evtara.media.um.android.databinding.ActivityLoginDtcBindingImpl;
import com.evtara.media.um.android.databinding.ActivityLoginDtcPortalBindingImpl;
import com.evtara.media.um.android.databinding.ActivityLoginPortalBindingImpl;
import com.evtara.media.um.android.databinding.ActivityUmWebViewModelBindingImpl;
import com.evtara.media.um.android.databinding.ViewAccountFooterBindingImpl;
import com.evtara.media.um.android.databinding.ViewBduProviderBindingImpl;
import com.evtara.media.um.android.databinding.ViewBduProviderShimmerBindingImpl;
import com.evtara.media.um.android.databinding.ViewCreatePasswordBindingImpl;
import com.evtara.media.um.android.databinding.ViewCreatePasswordRuleBindingImpl;
import com.evtara.media.um.android.databinding.ViewEmailVerificationCodeBindingImpl;
import com.evtara.media.um.android.databinding.ViewEmailVerificationSuccessBindingImpl;
import com.evtara.media.um.android.databinding.ViewRetryableErrorBindingImpl;
import com.evtara.media.um.android.databinding.ViewUmLoadingButtonBindingImpl;
import com.evtara.media.um.android.databinding.ViewUmMultiLabelButtonBindingImpl;
import com.evtara.media.um.android.databinding.ViewUmToolbarBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Routes a layout resource id to its binding class and delegates unknown layouts to dependency
 * mappers.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps resource ids to local codes 1 to 22; get returns 0 for an unknown id, which the callers
   * read as not handled here.
   */
  private static final SparseIntArray layoutCodes = new SparseIntArray(22);

  static {
    layoutCodes.put(R.layout.activity_account_consolidation, 1);
    layoutCodes.put(R.layout.activity_account_consolidation_confirmation, 2);
    layoutCodes.put(R.layout.activity_bdu_providers, 3);
    layoutCodes.put(R.layout.activity_create_password, 4);
    layoutCodes.put(R.layout.activity_dtc_reset_password, 5);
    layoutCodes.put(R.layout.activity_email_verification, 6);
    layoutCodes.put(R.layout.activity_login_bdu, 7);
    layoutCodes.put(R.layout.activity_login_dtc, 8);
    layoutCodes.put(R.layout.activity_login_dtc_portal, 9);
    layoutCodes.put(R.layout.activity_login_portal, 10);
    layoutCodes.put(R.layout.activity_um_web_view_model, 11);
    layoutCodes.put(R.layout.view_account_footer, 12);
    layoutCodes.put(R.layout.view_bdu_provider, 13);
    layoutCodes.put(R.layout.view_bdu_provider_shimmer, 14);
    layoutCodes.put(R.layout.view_create_password, 15);
    layoutCodes.put(R.layout.view_create_password_rule, 16);
    layoutCodes.put(R.layout.view_email_verification_code, 17);
    layoutCodes.put(R.layout.view_email_verification_success, 18);
    layoutCodes.put(R.layout.view_retryable_error, 19);
    layoutCodes.put(R.layout.view_um_loading_button, 20);
    layoutCodes.put(R.layout.view_um_multi_label_button, 21);
    layoutCodes.put(R.layout.view_um_toolbar, 22);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A missing layout gives 0, so the method falls through and returns null, letting another
    // mapper try.
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // Binding layouts carry a layout tag on their root; an untagged view cannot be matched to
        // any layout variant.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // The tag must name the exact variant, here the _0 default; a tag from another layout
          // throws instead of binding the wrong class.
          if ("layout/activity_account_consolidation_0".equals(tag)) {
            return new ActivityAccountConsolidationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_account_consolidation is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/activity_account_consolidation_confirmation_0".equals(tag)) {
            return new ActivityAccountConsolidationConfirmationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_account_consolidation_confirmation is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/activity_bdu_providers_0".equals(tag)) {
            return new ActivityBduProvidersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bdu_providers is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/activity_create_password_0".equals(tag)) {
            return new ActivityCreatePasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_create_password is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/activity_dtc_reset_password_0".equals(tag)) {
            return new ActivityDtcResetPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_dtc_reset_password is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/activity_email_verification_0".equals(tag)) {
            return new ActivityEmailVerificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_email_verification is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/activity_login_bdu_0".equals(tag)) {
            return new ActivityLoginBduBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_bdu is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/activity_login_dtc_0".equals(tag)) {
            return new ActivityLoginDtcBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_dtc is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/activity_login_dtc_portal_0".equals(tag)) {
            return new ActivityLoginDtcPortalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_dtc_portal is invalid. Received: " + tag);
        }
        case  10: {
          if ("layout/activity_login_portal_0".equals(tag)) {
            return new ActivityLoginPortalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_portal is invalid. Received: " + tag);
        }
        case  11: {
          if ("layout/activity_um_web_view_model_0".equals(tag)) {
            return new ActivityUmWebViewModelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_um_web_view_model is invalid. Received: " + tag);
        }
        case  12: {
          if ("layout/view_account_footer_0".equals(tag)) {
            // This layout is bound from a view array, so the single view is wrapped in a
            // one-element array.
            return new ViewAccountFooterBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for view_account_footer is invalid. Received: " + tag);
        }
        case  13: {
          if ("layout/view_bdu_provider_0".equals(tag)) {
            return new ViewBduProviderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_bdu_provider is invalid. Received: " + tag);
        }
        case  14: {
          if ("layout/view_bdu_provider_shimmer_0".equals(tag)) {
            return new ViewBduProviderShimmerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_bdu_provider_shimmer is invalid. Received: " + tag);
        }
        case  15: {
          if ("layout/view_create_password_0".equals(tag)) {
            return new ViewCreatePasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_create_password is invalid. Received: " + tag);
        }
        case  16: {
          if ("layout/view_create_password_rule_0".equals(tag)) {
            return new ViewCreatePasswordRuleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_create_password_rule is invalid. Received: " + tag);
        }
        case  17: {
          if ("layout/view_email_verification_code_0".equals(tag)) {
            return new ViewEmailVerificationCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_email_verification_code is invalid. Received: " + tag);
        }
        case  18: {
          if ("layout/view_email_verification_success_0".equals(tag)) {
            return new ViewEmailVerificationSuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_email_verification_success is invalid. Received: " + tag);
        }
        case  19: {
          if ("layout/view_retryable_error_0".equals(tag)) {
            return new ViewRetryableErrorBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for view_retryable_error is invalid. Received: " + tag);
        }
        case  20: {
          if ("layout/view_um_loading_button_0".equals(tag)) {
            return new ViewUmLoadingButtonBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for view_um_loading_button is invalid. Received: " + tag);
        }
        case  21: {
          if ("layout/view_um_multi_label_button_0".equals(tag)) {
            return new ViewUmMultiLabelButtonBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for view_um_multi_label_button is invalid. Received: " + tag);
        }
        case  22: {
          if ("layout/view_um_toolbar_0".equals(tag)) {
            return new ViewUmToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_um_toolbar is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // An empty array has no first view to read the tag from, so it returns null rather than
    // failing.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the remaining views are passed to the binding as
      // given.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Only the four array-based layouts are handled; other known layouts fall through to null
      // here.
      switch(localizedLayoutId) {
        case  12: {
          if ("layout/view_account_footer_0".equals(tag)) {
            return new ViewAccountFooterBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for view_account_footer is invalid. Received: " + tag);
        }
        case  19: {
          if ("layout/view_retryable_error_0".equals(tag)) {
            return new ViewRetryableErrorBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for view_retryable_error is invalid. Received: " + tag);
        }
        case  20: {
          if ("layout/view_um_loading_button_0".equals(tag)) {
            return new ViewUmLoadingButtonBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for view_um_loading_button is invalid. Received: " + tag);
        }
        case  21: {
          if ("layout/view_um_multi_label_button_0".equals(tag)) {
            return new ViewUmMultiLabelButtonBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for view_um_multi_label_button is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag yields 0, the same value as an unknown tag, meaning no layout.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutTagIds.tagToLayoutId.get(tag);
    // Unboxes only when present; a tag not in the table gives 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int id) {
    // Returns null for an id outside 0 to 2.
    String tmpVal = BrIdNames.idToName.get(id);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // These mappers cover layouts from libraries this module depends on; lookups not handled here
    // go to them.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.dralanor.coffeeshop.binding.DataBinderMapperImpl());
    result.add(new com.dralanor.trikot.viewmodels.android.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds names for this module's own numbering, where lifecycleOwnerWrapper is 1 and viewModel 2,
   * unlike BR, where they are 17 and 30.
   */
  private abstract static class BrIdNames {
    static final SparseArray<String> idToName = new SparseArray<String>(3);

    static {
      idToName.put(0, "_all");
      idToName.put(1, "lifecycleOwnerWrapper");
      idToName.put(2, "viewModel");
    }
  }

  private abstract static class LayoutTagIds {
    /**
     * Reverse of the tag checks above: each tag maps back to the layout resource it came from.
     */
    static final HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(22);

    static {
      tagToLayoutId.put("layout/activity_account_consolidation_0", R.layout.activity_account_consolidation);
      tagToLayoutId.put("layout/activity_account_consolidation_confirmation_0", R.layout.activity_account_consolidation_confirmation);
      tagToLayoutId.put("layout/activity_bdu_providers_0", R.layout.activity_bdu_providers);
      tagToLayoutId.put("layout/activity_create_password_0", R.layout.activity_create_password);
      tagToLayoutId.put("layout/activity_dtc_reset_password_0", R.layout.activity_dtc_reset_password);
      tagToLayoutId.put("layout/activity_email_verification_0", R.layout.activity_email_verification);
      tagToLayoutId.put("layout/activity_login_bdu_0", R.layout.activity_login_bdu);
      tagToLayoutId.put("layout/activity_login_dtc_0", R.layout.activity_login_dtc);
      tagToLayoutId.put("layout/activity_login_dtc_portal_0", R.layout.activity_login_dtc_portal);
      tagToLayoutId.put("layout/activity_login_portal_0", R.layout.activity_login_portal);
      tagToLayoutId.put("layout/activity_um_web_view_model_0", R.layout.activity_um_web_view_model);
      tagToLayoutId.put("layout/view_account_footer_0", R.layout.view_account_footer);
      tagToLayoutId.put("layout/view_bdu_provider_0", R.layout.view_bdu_provider);
      tagToLayoutId.put("layout/view_bdu_provider_shimmer_0", R.layout.view_bdu_provider_shimmer);
      tagToLayoutId.put("layout/view_create_password_0", R.layout.view_create_password);
      tagToLayoutId.put("layout/view_create_password_rule_0", R.layout.view_create_password_rule);
      tagToLayoutId.put("layout/view_email_verification_code_0", R.layout.view_email_verification_code);
      tagToLayoutId.put("layout/view_email_verification_success_0", R.layout.view_email_verification_success);
      tagToLayoutId.put("layout/view_retryable_error_0", R.layout.view_retryable_error);
      tagToLayoutId.put("layout/view_um_loading_button_0", R.layout.view_um_loading_button);
      tagToLayoutId.put("layout/view_um_multi_label_button_0", R.layout.view_um_multi_label_button);
      tagToLayoutId.put("layout/view_um_toolbar_0", R.layout.view_um_toolbar);
    }
  }
}
