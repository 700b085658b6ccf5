/*
 * Turns an inflated layout's root view into the binding object that wraps it, and answers the
 * reverse lookups a data binding mapper must provide. A layout resource id is first mapped to a
 * dense internal id from 1 to 67 through a SparseIntArray that is filled when the class loads.
 * That internal id picks one of two switch methods, split at 50. The view's tag string then picks
 * the concrete binding class, which matters for the five layouts that also have a large-hdpi
 * variant. Two nested holder classes keep the tag-to-layout and variable-id-to-name tables, and
 * collectDependencies reports one further mapper.
 */
package com.pelredor.myoliftqt;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelredor.myoliftqt.databinding.ActivityContactBindingImpl;
import com.pelredor.myoliftqt.databinding.ActivityDeviceInfoBindingImpl;
import com.pelredor.myoliftqt.databinding.ActivityMainBindingImpl;
import com.pelredor.myoliftqt.databinding.ActivityMainBindingLargeHdpiImpl;
import com.pelredor.myoliftqt.databinding.ActivityOfflineTreatmentBindingImpl;
import com.pelredor.myoliftqt.databinding.ActivityPlayerBindingImpl;
import com.pelredor.myoliftqt.databinding.ActivityRegisterBindingImpl;
import com.pelredor.myoliftqt.databinding.ActivitySessionBindingImpl;
import com.pelredor.myoliftqt.databinding.ActivitySplashBindingImpl;
import com.pelredor.myoliftqt.databinding.AestheticianFragmentBindingImpl;
import com.pelredor.myoliftqt.databinding.CameraUiContainerBindingImpl;
import com.pelredor.myoliftqt.databinding.CustomSessionFragmentBindingImpl;
import com.pelredor.myoliftqt.databinding.DialogPhotoOptionBindingImpl;
import com.pelredor.myoliftqt.databinding.DialogSubscribePlanInfoBindingImpl;
import com.pelredor.myoliftqt.databinding.ForgotPasswordFragmentBindingImpl;
import com.pelredor.myoliftqt.databinding.FragementWeightBindingImpl;
import com.pelredor.myoliftqt.databinding.FragementWeightBindingLargeHdpiImpl;
import com.pelredor.myoliftqt.databinding.FragmentBenefitsBindingImpl;
import com.pelredor.myoliftqt.databinding.FragmentBrowserBindingImpl;
import com.pelredor.myoliftqt.databinding.FragmentCameraBindingImpl;
import com.pelredor.myoliftqt.databinding.FragmentCheckVersionBindingImpl;
import com.pelredor.myoliftqt.databinding.FragmentConnectBindingImpl;
import com.pelredor.myoliftqt.databinding.FragmentCustomCameraBindingImpl;
import com.pelredor.myoliftqt.databinding.FragmentFocusBindingImpl;
import com.pelredor.myoliftqt.databinding.FragmentLoaderBindingImpl;
import com.pelredor.myoliftqt.databinding.FragmentLoaderBindingLargeHdpiImpl;
import com.pelredor.myoliftqt.databinding.FragmentMicroCurrentBindingImpl;
import com.pelredor.myoliftqt.databinding.FragmentMicroCurrentBindingLargeHdpiImpl;
import com.pelredor.myoliftqt.databinding.FragmentMonthYearBindingImpl;
import com.pelredor.myoliftqt.databinding.FragmentMySkinConditionBindingImpl;
import com.pelredor.myoliftqt.databinding.FragmentNonSubscriptionBindingImpl;
import com.pelredor.myoliftqt.databinding.FragmentPhotoTimeLineBindingImpl;
import com.pelredor.myoliftqt.databinding.FragmentPlanListBindingImpl;
import com.pelredor.myoliftqt.databinding.FragmentPlansInfoBindingImpl;
import com.pelredor.myoliftqt.databinding.FragmentSessionDetail2BindingImpl;
import com.pelredor.myoliftqt.databinding.FragmentSessionDetail2BindingLargeHdpiImpl;
import com.pelredor.myoliftqt.databinding.FragmentSessionsBindingImpl;
import com.pelredor.myoliftqt.databinding.FragmentSettingsBindingImpl;
import com.pelredor.myoliftqt.databinding.FragmentSharePhotoTimeBindingImpl;
import com.pelredor.myoliftqt.databinding.FragmentSkinConBindingImpl;
import com.pelredor.myoliftqt.databinding.FragmentSkinConditionBindingImpl;
import com.pelredor.myoliftqt.databinding.FragmentSkinTypeBindingImpl;
import com.pelredor.myoliftqt.databinding.FragmentTakePhotoBindingImpl;
import com.pelredor.myoliftqt.databinding.FragmentTodaySessionBindingImpl;
import com.pelredor.myoliftqt.databinding.FragmentVerifyBindingImpl;
import com.pelredor.myoliftqt.databinding.FragmentWaterBindingImpl;
import com.pelredor.myoliftqt.databinding.HistoryFragmentBindingImpl;
import com.pelredor.myoliftqt.databinding.HomeFragmentBindingImpl;
import com.pelredor.myoliftqt.databinding.ItemAestheticianBindingImpl;
import com.pelredor.myoliftqt.databinding.ItemCustomSessionBindingImpl;
import com.pelredor.myoliftqt.databinding.ItemCustomWaveformBindingImpl;
import com.pelredor.myoliftqt.databinding.ItemExpertiseBindingImpl;
import com.pelredor.myoliftqt.databinding.ItemFeaturedAestheticianBindingImpl;
import com.pelredor.myoliftqt.databinding.ItemHeaderBindingImpl;
import com.pelredor.myoliftqt.databinding.ItemPhotoTimeLineBindingImpl;
import com.pelredor.myoliftqt.databinding.ItemPickerBindingImpl;
import com.pelredor.myoliftqt.databinding.ItemPostAssessmentBindingImpl;
import com.pelredor.myoliftqt.databinding.ItemProfileBindingImpl;
import com.pelredor.myoliftqt.databinding.ItemSectionHistoryBindingImpl;
import com.pelredor.myoliftqt.databinding.ItemSessionBindingImpl;
import com.pelredor.myoliftqt.databinding.ItemSettingsBindingImpl;
import com.pelredor.myoliftqt.databinding.ItemSkinGoalBindingImpl;
import com.pelredor.myoliftqt.databinding.ItemStatsGraphBindingImpl;
import com.pelredor.myoliftqt.databinding.LoginFragmentBindingImpl;
import com.pelredor.myoliftqt.databinding.MyProfileFragmentBindingImpl;
import com.pelredor.myoliftqt.databinding.NameFragmentBindingImpl;
import com.pelredor.myoliftqt.databinding.PostAssessmentFragmentBindingImpl;
import com.pelredor.myoliftqt.databinding.ProfileFragmentBindingImpl;
import com.pelredor.myoliftqt.databinding.RegisterFragmentBindingImpl;
import com.pelredor.myoliftqt.databinding.SkinGoalFragmentBindingImpl;
import com.pelredor.myoliftqt.databinding.StatsFragmentBindingImpl;
import com.pelredor.myoliftqt.databinding.WelcomeFragmentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state, and every method reads only static tables, so any instance gives the
 * same answers as any other and one instance can serve any number of lookups.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Internal ids run from 1 to 67 with no gaps, in the alphabetical order of the layout names.
   * Zero is unused because SparseIntArray.get returns 0 for an absent key, so a 0 from
   * INTERNAL_LAYOUT_ID_LOOKUP means the layout is not handled here. A new layout needs a unique
   * positive id, an entry in the static block, a case in the switch method for its block of 50,
   * and its tags in InnerLayoutIdLookup.
   */
  private static final int LAYOUT_ACTIVITYCONTACT = 1;

  private static final int LAYOUT_ACTIVITYDEVICEINFO = 2;

  /**
   * activity_main is one of five layouts with two binding classes. Both classes share this single
   * internal id and are told apart only by the root view's tag.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 3;

  private static final int LAYOUT_ACTIVITYOFFLINETREATMENT = 4;

  private static final int LAYOUT_ACTIVITYPLAYER = 5;

  private static final int LAYOUT_ACTIVITYREGISTER = 6;

  private static final int LAYOUT_ACTIVITYSESSION = 7;

  private static final int LAYOUT_ACTIVITYSPLASH = 8;

  private static final int LAYOUT_AESTHETICIANFRAGMENT = 9;

  private static final int LAYOUT_CAMERAUICONTAINER = 10;

  private static final int LAYOUT_CUSTOMSESSIONFRAGMENT = 11;

  private static final int LAYOUT_DIALOGPHOTOOPTION = 12;

  private static final int LAYOUT_DIALOGSUBSCRIBEPLANINFO = 13;

  private static final int LAYOUT_FORGOTPASSWORDFRAGMENT = 14;

  /**
   * fragement_weight (spelled as it stands) also has a large-hdpi variant that shares this id.
   */
  private static final int LAYOUT_FRAGEMENTWEIGHT = 15;

  private static final int LAYOUT_FRAGMENTBENEFITS = 16;

  private static final int LAYOUT_FRAGMENTBROWSER = 17;

  private static final int LAYOUT_FRAGMENTCAMERA = 18;

  private static final int LAYOUT_FRAGMENTCHECKVERSION = 19;

  private static final int LAYOUT_FRAGMENTCONNECT = 20;

  private static final int LAYOUT_FRAGMENTCUSTOMCAMERA = 21;

  private static final int LAYOUT_FRAGMENTFOCUS = 22;

  /**
   * fragment_loader has two tags and two binding classes under this one id.
   */
  private static final int LAYOUT_FRAGMENTLOADER = 23;

  /**
   * fragment_micro_current has two tags and two binding classes under this one id.
   */
  private static final int LAYOUT_FRAGMENTMICROCURRENT = 24;

  private static final int LAYOUT_FRAGMENTMONTHYEAR = 25;

  private static final int LAYOUT_FRAGMENTMYSKINCONDITION = 26;

  private static final int LAYOUT_FRAGMENTNONSUBSCRIPTION = 27;

  private static final int LAYOUT_FRAGMENTPHOTOTIMELINE = 28;

  private static final int LAYOUT_FRAGMENTPLANLIST = 29;

  private static final int LAYOUT_FRAGMENTPLANSINFO = 30;

  /**
   * fragment_session_detail2 is the fifth layout with a large-hdpi variant sharing its id.
   */
  private static final int LAYOUT_FRAGMENTSESSIONDETAIL2 = 31;

  private static final int LAYOUT_FRAGMENTSESSIONS = 32;

  private static final int LAYOUT_FRAGMENTSETTINGS = 33;

  private static final int LAYOUT_FRAGMENTSHAREPHOTOTIME = 34;

  private static final int LAYOUT_FRAGMENTSKINCON = 35;

  private static final int LAYOUT_FRAGMENTSKINCONDITION = 36;

  private static final int LAYOUT_FRAGMENTSKINTYPE = 37;

  private static final int LAYOUT_FRAGMENTTAKEPHOTO = 38;

  private static final int LAYOUT_FRAGMENTTODAYSESSION = 39;

  private static final int LAYOUT_FRAGMENTVERIFY = 40;

  private static final int LAYOUT_FRAGMENTWATER = 41;

  private static final int LAYOUT_HISTORYFRAGMENT = 42;

  private static final int LAYOUT_HOMEFRAGMENT = 43;

  private static final int LAYOUT_ITEMAESTHETICIAN = 44;

  private static final int LAYOUT_ITEMCUSTOMSESSION = 45;

  private static final int LAYOUT_ITEMCUSTOMWAVEFORM = 46;

  private static final int LAYOUT_ITEMEXPERTISE = 47;

  private static final int LAYOUT_ITEMFEATUREDAESTHETICIAN = 48;

  private static final int LAYOUT_ITEMHEADER = 49;

  /**
   * 50 is the last id handled by internalGetViewDataBinding0, because getDataBinder computes (50 -
   * 1) / 50 = 0.
   */
  private static final int LAYOUT_ITEMPHOTOTIMELINE = 50;

  /**
   * 51 is the first id routed to internalGetViewDataBinding1, because (51 - 1) / 50 = 1.
   */
  private static final int LAYOUT_ITEMPICKER = 51;

  private static final int LAYOUT_ITEMPOSTASSESSMENT = 52;

  private static final int LAYOUT_ITEMPROFILE = 53;

  private static final int LAYOUT_ITEMSECTIONHISTORY = 54;

  private static final int LAYOUT_ITEMSESSION = 55;

  private static final int LAYOUT_ITEMSETTINGS = 56;

  private static final int LAYOUT_ITEMSKINGOAL = 57;

  private static final int LAYOUT_ITEMSTATSGRAPH = 58;

  private static final int LAYOUT_LOGINFRAGMENT = 59;

  private static final int LAYOUT_MYPROFILEFRAGMENT = 60;

  private static final int LAYOUT_NAMEFRAGMENT = 61;

  private static final int LAYOUT_POSTASSESSMENTFRAGMENT = 62;

  private static final int LAYOUT_PROFILEFRAGMENT = 63;

  private static final int LAYOUT_REGISTERFRAGMENT = 64;

  private static final int LAYOUT_SKINGOALFRAGMENT = 65;

  private static final int LAYOUT_STATSFRAGMENT = 66;

  /**
   * 67 is the highest id and matches the initial capacity of INTERNAL_LAYOUT_ID_LOOKUP. (67 - 1) /
   * 50 = 1 keeps it in the second block. An id of 101 or more would give block 2, which
   * getDataBinder has no case for, so such a layout would always resolve to null.
   */
  private static final int LAYOUT_WELCOMEFRAGMENT = 67;

  /**
   * Keys are R.layout resource ids and values are the internal ids above. Each layout appears once
   * even when it has a large-hdpi variant, because InnerLayoutIdLookup shows both variant tags
   * sharing one resource id.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(67);

  static {
    // Runs once during class initialization, before any getDataBinder call can read the table.
    // Example: R.layout.activity_contact maps to 1, which getDataBinder routes to block (1 - 1) /
    // 50 = 0, where the first case handles it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_contact, LAYOUT_ACTIVITYCONTACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_device_info, LAYOUT_ACTIVITYDEVICEINFO);
    // There is a single put for activity_main even though it has two tags. A second put with the
    // same key would overwrite the first entry, not add another.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_offline_treatment, LAYOUT_ACTIVITYOFFLINETREATMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_player, LAYOUT_ACTIVITYPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register, LAYOUT_ACTIVITYREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_session, LAYOUT_ACTIVITYSESSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.aesthetician_fragment, LAYOUT_AESTHETICIANFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.camera_ui_container, LAYOUT_CAMERAUICONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_session_fragment, LAYOUT_CUSTOMSESSIONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_photo_option, LAYOUT_DIALOGPHOTOOPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_subscribe_plan_info, LAYOUT_DIALOGSUBSCRIBEPLANINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.forgot_password_fragment, LAYOUT_FORGOTPASSWORDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragement_weight, LAYOUT_FRAGEMENTWEIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_benefits, LAYOUT_FRAGMENTBENEFITS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_browser, LAYOUT_FRAGMENTBROWSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_camera, LAYOUT_FRAGMENTCAMERA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_check_version, LAYOUT_FRAGMENTCHECKVERSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_connect, LAYOUT_FRAGMENTCONNECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_custom_camera, LAYOUT_FRAGMENTCUSTOMCAMERA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_focus, LAYOUT_FRAGMENTFOCUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_loader, LAYOUT_FRAGMENTLOADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_micro_current, LAYOUT_FRAGMENTMICROCURRENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_month_year, LAYOUT_FRAGMENTMONTHYEAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_skin_condition, LAYOUT_FRAGMENTMYSKINCONDITION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_non_subscription, LAYOUT_FRAGMENTNONSUBSCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_photo_time_line, LAYOUT_FRAGMENTPHOTOTIMELINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_plan_list, LAYOUT_FRAGMENTPLANLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_plans_info, LAYOUT_FRAGMENTPLANSINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_session_detail2, LAYOUT_FRAGMENTSESSIONDETAIL2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sessions, LAYOUT_FRAGMENTSESSIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settings, LAYOUT_FRAGMENTSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_share_photo_time, LAYOUT_FRAGMENTSHAREPHOTOTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_skin_con, LAYOUT_FRAGMENTSKINCON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_skin_condition, LAYOUT_FRAGMENTSKINCONDITION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_skin_type, LAYOUT_FRAGMENTSKINTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_take_photo, LAYOUT_FRAGMENTTAKEPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_today_session, LAYOUT_FRAGMENTTODAYSESSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_verify, LAYOUT_FRAGMENTVERIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_water, LAYOUT_FRAGMENTWATER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.history_fragment, LAYOUT_HISTORYFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_fragment, LAYOUT_HOMEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_aesthetician, LAYOUT_ITEMAESTHETICIAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_custom_session, LAYOUT_ITEMCUSTOMSESSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_custom_waveform, LAYOUT_ITEMCUSTOMWAVEFORM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_expertise, LAYOUT_ITEMEXPERTISE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_featured_aesthetician, LAYOUT_ITEMFEATUREDAESTHETICIAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_header, LAYOUT_ITEMHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_photo_time_line, LAYOUT_ITEMPHOTOTIMELINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_picker, LAYOUT_ITEMPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_post_assessment, LAYOUT_ITEMPOSTASSESSMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_profile, LAYOUT_ITEMPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_section_history, LAYOUT_ITEMSECTIONHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_session, LAYOUT_ITEMSESSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_settings, LAYOUT_ITEMSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_skin_goal, LAYOUT_ITEMSKINGOAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_stats_graph, LAYOUT_ITEMSTATSGRAPH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_fragment, LAYOUT_LOGINFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_profile_fragment, LAYOUT_MYPROFILEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.name_fragment, LAYOUT_NAMEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.post_assessment_fragment, LAYOUT_POSTASSESSMENTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.profile_fragment, LAYOUT_PROFILEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.register_fragment, LAYOUT_REGISTERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.skin_goal_fragment, LAYOUT_SKINGOALFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.stats_fragment, LAYOUT_STATSFRAGMENT);
    // The final entry, id 67. The table now holds exactly the 67 keys its capacity was sized for.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.welcome_fragment, LAYOUT_WELCOMEFRAGMENT);
  }

  /**
   * Builds a binding for internal ids 1 to 50. Each case compares the view's tag with the exact
   * tag string or strings known for that layout, then constructs the matching binding class with
   * the given component and root view. A known id with an unexpected tag throws
   * IllegalArgumentException naming the layout and the received tag. An id with no case here falls
   * through to null. The caller has already rejected a null tag.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // The switch is keyed by the internal id, not the resource id. This lets the case labels be
    // the compile-time constants above, whatever values R.layout holds.
    switch(internalId) {
      case  LAYOUT_ACTIVITYCONTACT: {
        // The literal is the receiver of equals, so a tag of any type, including a non-String
        // object, simply fails the comparison instead of throwing. The mismatch is then reported
        // by the throw below.
        if ("layout/activity_contact_0".equals(tag)) {
          return new ActivityContactBindingImpl(component, view);
        }
        // Reached when the layout is known but the root view's tag does not match. String
        // concatenation puts the received tag into the message, so the offending value shows in
        // the exception.
        throw new IllegalArgumentException("The tag for activity_contact is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDEVICEINFO: {
        if ("layout/activity_device_info_0".equals(tag)) {
          return new ActivityDeviceInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_device_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMAIN: {
        // Two tags lead to two classes for one layout. A tag beginning with layout-large-hdpi/
        // gets ActivityMainBindingLargeHdpiImpl, and the layout/ tag gets ActivityMainBindingImpl.
        // Each test is an exact string match, so the order of the two tests cannot change the
        // result.
        if ("layout-large-hdpi/activity_main_0".equals(tag)) {
          return new ActivityMainBindingLargeHdpiImpl(component, view);
        }
        if ("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYOFFLINETREATMENT: {
        if ("layout/activity_offline_treatment_0".equals(tag)) {
          return new ActivityOfflineTreatmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_offline_treatment is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPLAYER: {
        if ("layout/activity_player_0".equals(tag)) {
          return new ActivityPlayerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_player is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREGISTER: {
        if ("layout/activity_register_0".equals(tag)) {
          return new ActivityRegisterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSESSION: {
        if ("layout/activity_session_0".equals(tag)) {
          return new ActivitySessionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_session is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSPLASH: {
        if ("layout/activity_splash_0".equals(tag)) {
          return new ActivitySplashBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
      }
      case  LAYOUT_AESTHETICIANFRAGMENT: {
        if ("layout/aesthetician_fragment_0".equals(tag)) {
          return new AestheticianFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for aesthetician_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_CAMERAUICONTAINER: {
        if ("layout/camera_ui_container_0".equals(tag)) {
          return new CameraUiContainerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for camera_ui_container is invalid. Received: " + tag);
      }
      case  LAYOUT_CUSTOMSESSIONFRAGMENT: {
        if ("layout/custom_session_fragment_0".equals(tag)) {
          return new CustomSessionFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_session_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPHOTOOPTION: {
        if ("layout/dialog_photo_option_0".equals(tag)) {
          return new DialogPhotoOptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_photo_option is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSUBSCRIBEPLANINFO: {
        if ("layout/dialog_subscribe_plan_info_0".equals(tag)) {
          return new DialogSubscribePlanInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_subscribe_plan_info is invalid. Received: " + tag);
      }
      case  LAYOUT_FORGOTPASSWORDFRAGMENT: {
        if ("layout/forgot_password_fragment_0".equals(tag)) {
          return new ForgotPasswordFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for forgot_password_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGEMENTWEIGHT: {
        // Here the default tag is tested before the large-hdpi tag, the reverse of activity_main.
        // Because each test is an equality check, either order picks the same class.
        if ("layout/fragement_weight_0".equals(tag)) {
          return new FragementWeightBindingImpl(component, view);
        }
        if ("layout-large-hdpi/fragement_weight_0".equals(tag)) {
          return new FragementWeightBindingLargeHdpiImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragement_weight is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBENEFITS: {
        if ("layout/fragment_benefits_0".equals(tag)) {
          return new FragmentBenefitsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_benefits is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBROWSER: {
        if ("layout/fragment_browser_0".equals(tag)) {
          return new FragmentBrowserBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_browser is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCAMERA: {
        if ("layout/fragment_camera_0".equals(tag)) {
          return new FragmentCameraBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_camera is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCHECKVERSION: {
        if ("layout/fragment_check_version_0".equals(tag)) {
          return new FragmentCheckVersionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_check_version is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCONNECT: {
        if ("layout/fragment_connect_0".equals(tag)) {
          return new FragmentConnectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_connect is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCUSTOMCAMERA: {
        if ("layout/fragment_custom_camera_0".equals(tag)) {
          return new FragmentCustomCameraBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_custom_camera is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFOCUS: {
        if ("layout/fragment_focus_0".equals(tag)) {
          return new FragmentFocusBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_focus is invalid. Received: " + tag);
      }
      // fragment_loader makes the same two-way choice under internal id 23.
      case  LAYOUT_FRAGMENTLOADER: {
        if ("layout/fragment_loader_0".equals(tag)) {
          return new FragmentLoaderBindingImpl(component, view);
        }
        if ("layout-large-hdpi/fragment_loader_0".equals(tag)) {
          return new FragmentLoaderBindingLargeHdpiImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_loader is invalid. Received: " + tag);
      }
      // fragment_micro_current makes the same two-way choice under internal id 24.
      case  LAYOUT_FRAGMENTMICROCURRENT: {
        if ("layout/fragment_micro_current_0".equals(tag)) {
          return new FragmentMicroCurrentBindingImpl(component, view);
        }
        if ("layout-large-hdpi/fragment_micro_current_0".equals(tag)) {
          return new FragmentMicroCurrentBindingLargeHdpiImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_micro_current is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMONTHYEAR: {
        if ("layout/fragment_month_year_0".equals(tag)) {
          return new FragmentMonthYearBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_month_year is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMYSKINCONDITION: {
        if ("layout/fragment_my_skin_condition_0".equals(tag)) {
          return new FragmentMySkinConditionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_skin_condition is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNONSUBSCRIPTION: {
        if ("layout/fragment_non_subscription_0".equals(tag)) {
          return new FragmentNonSubscriptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_non_subscription is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPHOTOTIMELINE: {
        if ("layout/fragment_photo_time_line_0".equals(tag)) {
          return new FragmentPhotoTimeLineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_photo_time_line is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPLANLIST: {
        if ("layout/fragment_plan_list_0".equals(tag)) {
          return new FragmentPlanListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_plan_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPLANSINFO: {
        if ("layout/fragment_plans_info_0".equals(tag)) {
          return new FragmentPlansInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_plans_info is invalid. Received: " + tag);
      }
      // The large-hdpi tag is checked first, as for activity_main. A tag that matches neither
      // string reaches the throw below.
      case  LAYOUT_FRAGMENTSESSIONDETAIL2: {
        if ("layout-large-hdpi/fragment_session_detail2_0".equals(tag)) {
          return new FragmentSessionDetail2BindingLargeHdpiImpl(component, view);
        }
        if ("layout/fragment_session_detail2_0".equals(tag)) {
          return new FragmentSessionDetail2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_session_detail2 is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSESSIONS: {
        if ("layout/fragment_sessions_0".equals(tag)) {
          return new FragmentSessionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sessions is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSETTINGS: {
        if ("layout/fragment_settings_0".equals(tag)) {
          return new FragmentSettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSHAREPHOTOTIME: {
        if ("layout/fragment_share_photo_time_0".equals(tag)) {
          return new FragmentSharePhotoTimeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_share_photo_time is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSKINCON: {
        if ("layout/fragment_skin_con_0".equals(tag)) {
          return new FragmentSkinConBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_skin_con is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSKINCONDITION: {
        if ("layout/fragment_skin_condition_0".equals(tag)) {
          return new FragmentSkinConditionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_skin_condition is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSKINTYPE: {
        if ("layout/fragment_skin_type_0".equals(tag)) {
          return new FragmentSkinTypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_skin_type is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTAKEPHOTO: {
        if ("layout/fragment_take_photo_0".equals(tag)) {
          return new FragmentTakePhotoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_take_photo is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTODAYSESSION: {
        if ("layout/fragment_today_session_0".equals(tag)) {
          return new FragmentTodaySessionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_today_session is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVERIFY: {
        if ("layout/fragment_verify_0".equals(tag)) {
          return new FragmentVerifyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_verify is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWATER: {
        if ("layout/fragment_water_0".equals(tag)) {
          return new FragmentWaterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_water is invalid. Received: " + tag);
      }
      case  LAYOUT_HISTORYFRAGMENT: {
        if ("layout/history_fragment_0".equals(tag)) {
          return new HistoryFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for history_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEFRAGMENT: {
        if ("layout/home_fragment_0".equals(tag)) {
          return new HomeFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMAESTHETICIAN: {
        if ("layout/item_aesthetician_0".equals(tag)) {
          return new ItemAestheticianBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_aesthetician is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCUSTOMSESSION: {
        if ("layout/item_custom_session_0".equals(tag)) {
          return new ItemCustomSessionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_custom_session is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCUSTOMWAVEFORM: {
        if ("layout/item_custom_waveform_0".equals(tag)) {
          return new ItemCustomWaveformBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_custom_waveform is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMEXPERTISE: {
        if ("layout/item_expertise_0".equals(tag)) {
          return new ItemExpertiseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_expertise is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFEATUREDAESTHETICIAN: {
        if ("layout/item_featured_aesthetician_0".equals(tag)) {
          return new ItemFeaturedAestheticianBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_featured_aesthetician is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHEADER: {
        if ("layout/item_header_0".equals(tag)) {
          return new ItemHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_header is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPHOTOTIMELINE: {
        if ("layout/item_photo_time_line_0".equals(tag)) {
          return new ItemPhotoTimeLineBindingImpl(component, view);
        }
        // item_photo_time_line is id 50, the last case in this block. The next id, 51, belongs to
        // internalGetViewDataBinding1.
        throw new IllegalArgumentException("The tag for item_photo_time_line is invalid. Received: " + tag);
      }
    }
    // Reached only when internalId has no case above, that is, an id outside 1 to 50.
    // getDataBinder never sends such an id here, so every call from getDataBinder either returns a
    // binding or throws.
    return null;
  }

  /**
   * Uses the same scheme as internalGetViewDataBinding0, for internal ids 51 to 67. None of these
   * layouts has a large-hdpi variant, so each case accepts exactly one tag.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Receives only ids 51 to 67 from getDataBinder, because only those give (id - 1) / 50 = 1.
    switch(internalId) {
      case  LAYOUT_ITEMPICKER: {
        if ("layout/item_picker_0".equals(tag)) {
          return new ItemPickerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_picker is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPOSTASSESSMENT: {
        if ("layout/item_post_assessment_0".equals(tag)) {
          return new ItemPostAssessmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_post_assessment is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPROFILE: {
        if ("layout/item_profile_0".equals(tag)) {
          return new ItemProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSECTIONHISTORY: {
        if ("layout/item_section_history_0".equals(tag)) {
          return new ItemSectionHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_section_history is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSESSION: {
        if ("layout/item_session_0".equals(tag)) {
          return new ItemSessionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_session is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSETTINGS: {
        if ("layout/item_settings_0".equals(tag)) {
          return new ItemSettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSKINGOAL: {
        if ("layout/item_skin_goal_0".equals(tag)) {
          return new ItemSkinGoalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_skin_goal is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSTATSGRAPH: {
        if ("layout/item_stats_graph_0".equals(tag)) {
          return new ItemStatsGraphBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_stats_graph is invalid. Received: " + tag);
      }
      case  LAYOUT_LOGINFRAGMENT: {
        if ("layout/login_fragment_0".equals(tag)) {
          return new LoginFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for login_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_MYPROFILEFRAGMENT: {
        if ("layout/my_profile_fragment_0".equals(tag)) {
          return new MyProfileFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for my_profile_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_NAMEFRAGMENT: {
        if ("layout/name_fragment_0".equals(tag)) {
          return new NameFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for name_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_POSTASSESSMENTFRAGMENT: {
        if ("layout/post_assessment_fragment_0".equals(tag)) {
          return new PostAssessmentFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for post_assessment_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_PROFILEFRAGMENT: {
        if ("layout/profile_fragment_0".equals(tag)) {
          return new ProfileFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for profile_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_REGISTERFRAGMENT: {
        if ("layout/register_fragment_0".equals(tag)) {
          return new RegisterFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for register_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_SKINGOALFRAGMENT: {
        if ("layout/skin_goal_fragment_0".equals(tag)) {
          return new SkinGoalFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for skin_goal_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_STATSFRAGMENT: {
        if ("layout/stats_fragment_0".equals(tag)) {
          return new StatsFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for stats_fragment is invalid. Received: " + tag);
      }
      // welcome_fragment, id 67, is the last case. Any id without a case here, such as one below
      // 51, reaches the return null after the switch.
      case  LAYOUT_WELCOMEFRAGMENT: {
        if ("layout/welcome_fragment_0".equals(tag)) {
          return new WelcomeFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for welcome_fragment is invalid. Received: " + tag);
      }
    }
    // Mirrors the first block: an id this block has no case for gives null rather than an
    // exception.
    return null;
  }

  /**
   * Entry point for a layout with a single root view. The layout resource id is translated to its
   * internal id, and an unknown layout gives null. The root view's tag is required, and (id - 1) /
   * 50 chooses which switch method builds the binding. Example: fragment_water has id 41, and 40 /
   * 50 = 0 sends it to the first method. login_fragment has id 59, and 58 / 50 = 1 sends it to the
   * second.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get with no default returns 0 for any resource id that is not in the table.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // The > 0 guard filters out that 0, so an unknown layout never reaches the tag check and never
    // throws; it just gets null.
    if(localizedLayoutId > 0) {
      // The tag is read once and passed down, so both switch methods compare against the same
      // object.
      final Object tag = view.getTag();
      // A known layout whose root has no tag cannot be matched to a variant. The method fails fast
      // with a RuntimeException instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Subtracting 1 before dividing keeps id 50 in block 0 and starts block 1 at 51. Without it,
      // 50 / 50 = 1 would send id 50 to the second method, which has no case for it and returns
      // null. Any block other than 0 or 1 has no case and reaches the final return.
      switch((localizedLayoutId-1)/50) {
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for a layout id not in the table, or for a block number with no case.
    return null;
  }

  /**
   * Variant for a layout supplied as several root views. For a known layout, the first view's tag
   * must be non-null. The switch below has no cases, so every path through this method that does
   * not throw ends in null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This check comes first, so views[0] is known to exist when it is read below. A null or empty
    // array gives null without consulting the table.
    if(views == null || views.length == 0) {
      return null;
    }
    // The same translation as the single-view method: 0 means the layout is not in the table.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the tags of later views are never examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // With no case labels, the switch does nothing for any block value, and control continues to
      // the return null below.
      switch((localizedLayoutId-1)/50) {
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a tag string to its R.layout resource id. A null tag and an unknown tag
   * both give 0. Both tags of a layout with variants give the same id, for example
   * "layout/fragment_loader_0" and "layout-large-hdpi/fragment_loader_0" both give
   * R.layout.fragment_loader, so this method cannot tell variants apart.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning early for null means InnerLayoutIdLookup is not touched, so its table is not built
    // for a null tag. HashMap.get(null) would also yield null here, so the answer would be 0
    // either way.
    if (tag == null) {
      return 0;
    }
    // The first read of InnerLayoutIdLookup.sKeys runs its static initializer, which builds the
    // 72-entry map once. Testing for null before unboxing avoids a NullPointerException for an
    // unknown tag.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a binding variable id to its name: 29 gives "viewModel" and 0 gives "_all".
   * SparseArray.get returns null for an id outside 0 to 30, and that null is returned unchanged.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first call runs InnerBrLookup's static initializer; later calls reuse the same array.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the other mappers this one relies on. There is exactly one: the base adapters mapper
   * from the data binding library. A new list and a new mapper instance are built on every call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Initial capacity 1 matches the single entry added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder for variable-id names. As a nested class, its static block runs only when sKeys is
   * first read, which in this file happens only in convertBrIdToString. Keys run from 0 to 30 with
   * no gaps, matching the capacity of 31, and the names after "_all" are in alphabetical order.
   */
  private static class InnerBrLookup {
    /**
     * SparseArray suits these small, dense int keys without boxing them the way a HashMap would.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(31);

    static {
      // Id 0 is "_all", placed ahead of the alphabetically ordered names with ids 1 to 30.
      sKeys.put(0, "_all");
      sKeys.put(1, "activePlan");
      sKeys.put(2, "aesthetician");
      sKeys.put(3, "appFreeSessionId");
      sKeys.put(4, "applicator");
      sKeys.put(5, "benefits");
      sKeys.put(6, "comingFrom");
      sKeys.put(7, "customVM");
      sKeys.put(8, "expertise");
      sKeys.put(9, "graphSet");
      sKeys.put(10, "handlers");
      sKeys.put(11, "history");
      sKeys.put(12, "icon");
      sKeys.put(13, "isDisplayDescription");
      sKeys.put(14, "isSelectedProduct");
      sKeys.put(15, "isSubscribe");
      sKeys.put(16, "isTrial");
      sKeys.put(17, "mainViewModel");
      sKeys.put(18, "myPlanId");
      sKeys.put(19, "nameViewModel");
      sKeys.put(20, "option");
      sKeys.put(21, "pickervalue");
      sKeys.put(22, "productDetails");
      sKeys.put(23, "profileData");
      sKeys.put(24, "reviewQuestion");
      sKeys.put(25, "session");
      sKeys.put(26, "sessionVM");
      sKeys.put(27, "subscriptionType");
      sKeys.put(28, "title");
      sKeys.put(29, "viewModel");
      // waveform, id 30, is the highest key, so convertBrIdToString(31) returns null.
      sKeys.put(30, "waveform");
    }
  }

  /**
   * Holder for the tag-to-layout table read by getLayoutId, built on the first read of sKeys. It
   * has 72 entries: one tag for each of the 67 layouts, plus a second large-hdpi tag for
   * activity_main, fragement_weight, fragment_loader, fragment_micro_current and
   * fragment_session_detail2.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Sized for those 72 entries. Keys are unique tag strings, while values repeat for the five
     * layouts with variants.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(72);

    static {
      sKeys.put("layout/activity_contact_0", R.layout.activity_contact);
      sKeys.put("layout/activity_device_info_0", R.layout.activity_device_info);
      // Both activity_main tags map to the same resource id. The keys differ, so neither put
      // overwrites the other.
      sKeys.put("layout-large-hdpi/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_offline_treatment_0", R.layout.activity_offline_treatment);
      sKeys.put("layout/activity_player_0", R.layout.activity_player);
      sKeys.put("layout/activity_register_0", R.layout.activity_register);
      sKeys.put("layout/activity_session_0", R.layout.activity_session);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/aesthetician_fragment_0", R.layout.aesthetician_fragment);
      sKeys.put("layout/camera_ui_container_0", R.layout.camera_ui_container);
      sKeys.put("layout/custom_session_fragment_0", R.layout.custom_session_fragment);
      sKeys.put("layout/dialog_photo_option_0", R.layout.dialog_photo_option);
      sKeys.put("layout/dialog_subscribe_plan_info_0", R.layout.dialog_subscribe_plan_info);
      sKeys.put("layout/forgot_password_fragment_0", R.layout.forgot_password_fragment);
      sKeys.put("layout/fragement_weight_0", R.layout.fragement_weight);
      // The same pairing for fragement_weight. Each tag string here has to equal the literal
      // tested in the switch methods, or getLayoutId and getDataBinder would disagree about which
      // tags exist.
      sKeys.put("layout-large-hdpi/fragement_weight_0", R.layout.fragement_weight);
      sKeys.put("layout/fragment_benefits_0", R.layout.fragment_benefits);
      sKeys.put("layout/fragment_browser_0", R.layout.fragment_browser);
      sKeys.put("layout/fragment_camera_0", R.layout.fragment_camera);
      sKeys.put("layout/fragment_check_version_0", R.layout.fragment_check_version);
      sKeys.put("layout/fragment_connect_0", R.layout.fragment_connect);
      sKeys.put("layout/fragment_custom_camera_0", R.layout.fragment_custom_camera);
      sKeys.put("layout/fragment_focus_0", R.layout.fragment_focus);
      sKeys.put("layout/fragment_loader_0", R.layout.fragment_loader);
      // The second fragment_loader tag, again mapping to the shared resource id.
      sKeys.put("layout-large-hdpi/fragment_loader_0", R.layout.fragment_loader);
      sKeys.put("layout/fragment_micro_current_0", R.layout.fragment_micro_current);
      // The second fragment_micro_current tag, mapping to the same id as the entry above it.
      sKeys.put("layout-large-hdpi/fragment_micro_current_0", R.layout.fragment_micro_current);
      sKeys.put("layout/fragment_month_year_0", R.layout.fragment_month_year);
      sKeys.put("layout/fragment_my_skin_condition_0", R.layout.fragment_my_skin_condition);
      sKeys.put("layout/fragment_non_subscription_0", R.layout.fragment_non_subscription);
      sKeys.put("layout/fragment_photo_time_line_0", R.layout.fragment_photo_time_line);
      sKeys.put("layout/fragment_plan_list_0", R.layout.fragment_plan_list);
      sKeys.put("layout/fragment_plans_info_0", R.layout.fragment_plans_info);
      // The large-hdpi fragment_session_detail2 tag comes before its default tag, as in the
      // switch. Map order has no effect on lookups.
      sKeys.put("layout-large-hdpi/fragment_session_detail2_0", R.layout.fragment_session_detail2);
      sKeys.put("layout/fragment_session_detail2_0", R.layout.fragment_session_detail2);
      sKeys.put("layout/fragment_sessions_0", R.layout.fragment_sessions);
      sKeys.put("layout/fragment_settings_0", R.layout.fragment_settings);
      sKeys.put("layout/fragment_share_photo_time_0", R.layout.fragment_share_photo_time);
      sKeys.put("layout/fragment_skin_con_0", R.layout.fragment_skin_con);
      sKeys.put("layout/fragment_skin_condition_0", R.layout.fragment_skin_condition);
      sKeys.put("layout/fragment_skin_type_0", R.layout.fragment_skin_type);
      sKeys.put("layout/fragment_take_photo_0", R.layout.fragment_take_photo);
      sKeys.put("layout/fragment_today_session_0", R.layout.fragment_today_session);
      sKeys.put("layout/fragment_verify_0", R.layout.fragment_verify);
      sKeys.put("layout/fragment_water_0", R.layout.fragment_water);
      sKeys.put("layout/history_fragment_0", R.layout.history_fragment);
      sKeys.put("layout/home_fragment_0", R.layout.home_fragment);
      sKeys.put("layout/item_aesthetician_0", R.layout.item_aesthetician);
      sKeys.put("layout/item_custom_session_0", R.layout.item_custom_session);
      sKeys.put("layout/item_custom_waveform_0", R.layout.item_custom_waveform);
      sKeys.put("layout/item_expertise_0", R.layout.item_expertise);
      sKeys.put("layout/item_featured_aesthetician_0", R.layout.item_featured_aesthetician);
      sKeys.put("layout/item_header_0", R.layout.item_header);
      sKeys.put("layout/item_photo_time_line_0", R.layout.item_photo_time_line);
      sKeys.put("layout/item_picker_0", R.layout.item_picker);
      sKeys.put("layout/item_post_assessment_0", R.layout.item_post_assessment);
      sKeys.put("layout/item_profile_0", R.layout.item_profile);
      sKeys.put("layout/item_section_history_0", R.layout.item_section_history);
      sKeys.put("layout/item_session_0", R.layout.item_session);
      sKeys.put("layout/item_settings_0", R.layout.item_settings);
      sKeys.put("layout/item_skin_goal_0", R.layout.item_skin_goal);
      sKeys.put("layout/item_stats_graph_0", R.layout.item_stats_graph);
      sKeys.put("layout/login_fragment_0", R.layout.login_fragment);
      sKeys.put("layout/my_profile_fragment_0", R.layout.my_profile_fragment);
      sKeys.put("layout/name_fragment_0", R.layout.name_fragment);
      sKeys.put("layout/post_assessment_fragment_0", R.layout.post_assessment_fragment);
      sKeys.put("layout/profile_fragment_0", R.layout.profile_fragment);
      sKeys.put("layout/register_fragment_0", R.layout.register_fragment);
      sKeys.put("layout/skin_goal_fragment_0", R.layout.skin_goal_fragment);
      sKeys.put("layout/stats_fragment_0", R.layout.stats_fragment);
      // The last entry. A tag added to a switch method but not to this table makes getLayoutId
      // return 0 for that tag.
      sKeys.put("layout/welcome_fragment_0", R.layout.welcome_fragment);
    }
  }
}
