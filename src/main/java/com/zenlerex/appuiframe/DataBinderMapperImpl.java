/*
 * Resolves Android layout resource ids and root-view tags to the binding classes that wrap each
 * layout, and turns binding-property ids back into their names. When the class loads, a static
 * table maps each of 51 R.layout ids to a private number from 1 to 51. getDataBinder looks that
 * number up, checks that the root view's tag names the same layout, and constructs the matching
 * BindingImpl. getLayoutId runs the other way, from tag string to R.layout id, and
 * convertBrIdToString reads a second table of property names. Each of those two string tables sits
 * in its own nested holder class, so it is filled on the first call that reads it.
 */
package com.zenlerex.appuiframe;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.zenlerex.appuiframe.databinding.ActivityAboutBindingImpl;
import com.zenlerex.appuiframe.databinding.ActivityAddDeviceBindingImpl;
import com.zenlerex.appuiframe.databinding.ActivityBaseBindingImpl;
import com.zenlerex.appuiframe.databinding.ActivityConfigChildrenGatewayBindingImpl;
import com.zenlerex.appuiframe.databinding.ActivityConfigGatewayBindingImpl;
import com.zenlerex.appuiframe.databinding.ActivityConfigWifiBindingImpl;
import com.zenlerex.appuiframe.databinding.ActivityConfigWifiRadarViewBindingImpl;
import com.zenlerex.appuiframe.databinding.ActivityConfigWifiTipsBindingImpl;
import com.zenlerex.appuiframe.databinding.ActivityDeviceShareBindingImpl;
import com.zenlerex.appuiframe.databinding.ActivityDeviceShareDetailListBindingImpl;
import com.zenlerex.appuiframe.databinding.ActivityDeviceShareListBindingImpl;
import com.zenlerex.appuiframe.databinding.ActivityForgotByEmailBindingImpl;
import com.zenlerex.appuiframe.databinding.ActivityForgotPhoneBindingImpl;
import com.zenlerex.appuiframe.databinding.ActivityGatewaySelectViewBindingImpl;
import com.zenlerex.appuiframe.databinding.ActivityGatewayViewBindingImpl;
import com.zenlerex.appuiframe.databinding.ActivityGuideBindingImpl;
import com.zenlerex.appuiframe.databinding.ActivityHelpBindingImpl;
import com.zenlerex.appuiframe.databinding.ActivityLoginBindingImpl;
import com.zenlerex.appuiframe.databinding.ActivityMain2BindingImpl;
import com.zenlerex.appuiframe.databinding.ActivityMain2YouxikeBindingImpl;
import com.zenlerex.appuiframe.databinding.ActivityMainBindingImpl;
import com.zenlerex.appuiframe.databinding.ActivityMainFrameBindingImpl;
import com.zenlerex.appuiframe.databinding.ActivityProductListBindingImpl;
import com.zenlerex.appuiframe.databinding.ActivityQrcodeAddDeviceBindingImpl;
import com.zenlerex.appuiframe.databinding.ActivityRecyclerViewBindingImpl;
import com.zenlerex.appuiframe.databinding.ActivityRegisterByEmailBindingImpl;
import com.zenlerex.appuiframe.databinding.ActivityRegisterPhoneBindingImpl;
import com.zenlerex.appuiframe.databinding.ActivitySettingBindingImpl;
import com.zenlerex.appuiframe.databinding.ActivityTmallGenieHelpBindingImpl;
import com.zenlerex.appuiframe.databinding.ActivityUserInfoBindingImpl;
import com.zenlerex.appuiframe.databinding.AppBarMainBindingImpl;
import com.zenlerex.appuiframe.databinding.AppBarYouxikeBindingImpl;
import com.zenlerex.appuiframe.databinding.DefalutHeaderViewBindingImpl;
import com.zenlerex.appuiframe.databinding.ExperienceViewBindingImpl;
import com.zenlerex.appuiframe.databinding.FragmentIndexBindingImpl;
import com.zenlerex.appuiframe.databinding.FragmentMeBindingImpl;
import com.zenlerex.appuiframe.databinding.FragmentSenceBindingImpl;
import com.zenlerex.appuiframe.databinding.FragmentWebViewBindingImpl;
import com.zenlerex.appuiframe.databinding.GatewayProductListBindingImpl;
import com.zenlerex.appuiframe.databinding.HeaderItemIndexBindingImpl;
import com.zenlerex.appuiframe.databinding.ItemCategoryListBindingImpl;
import com.zenlerex.appuiframe.databinding.ItemDeviceBindingImpl;
import com.zenlerex.appuiframe.databinding.ItemDeviceDetailShareListBindingImpl;
import com.zenlerex.appuiframe.databinding.ItemDeviceShareListBindingImpl;
import com.zenlerex.appuiframe.databinding.ItemHelpChildBindingImpl;
import com.zenlerex.appuiframe.databinding.ItemHelpParentBindingImpl;
import com.zenlerex.appuiframe.databinding.ItemProductListBindingImpl;
import com.zenlerex.appuiframe.databinding.JumpDialogBindingImpl;
import com.zenlerex.appuiframe.databinding.LikeWaterHeaderviewBindingImpl;
import com.zenlerex.appuiframe.databinding.NavHeaderMainBindingImpl;
import com.zenlerex.appuiframe.databinding.YouxikeHeaderviewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Three lists here must agree layout for layout: the R.layout keys in the static block, the tag
 * strings in the switch, and the tag strings in InnerLayoutIdLookup. If they differ, getLayoutId
 * can resolve a tag whose view then fails the tag check in getDataBinder, or a layout can have a
 * case that is never reached.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The numbers start at 1 because SparseIntArray.get returns 0 for a key it does not hold, which
   * leaves 0 to mean an unknown layout. These constants are private and only feed the switch in
   * getDataBinder. Renumbering them changes nothing outside this class, as long as the static
   * block and the cases use the same constants.
   */
  private static final int LAYOUT_ACTIVITYABOUT = 1;

  private static final int LAYOUT_ACTIVITYADDDEVICE = 2;

  private static final int LAYOUT_ACTIVITYBASE = 3;

  private static final int LAYOUT_ACTIVITYCONFIGCHILDRENGATEWAY = 4;

  private static final int LAYOUT_ACTIVITYCONFIGGATEWAY = 5;

  private static final int LAYOUT_ACTIVITYCONFIGWIFI = 6;

  private static final int LAYOUT_ACTIVITYCONFIGWIFIRADARVIEW = 7;

  private static final int LAYOUT_ACTIVITYCONFIGWIFITIPS = 8;

  private static final int LAYOUT_ACTIVITYDEVICESHARE = 9;

  private static final int LAYOUT_ACTIVITYDEVICESHAREDETAILLIST = 10;

  private static final int LAYOUT_ACTIVITYDEVICESHARELIST = 11;

  private static final int LAYOUT_ACTIVITYFORGOTBYEMAIL = 12;

  private static final int LAYOUT_ACTIVITYFORGOTPHONE = 13;

  private static final int LAYOUT_ACTIVITYGATEWAYSELECTVIEW = 14;

  private static final int LAYOUT_ACTIVITYGATEWAYVIEW = 15;

  private static final int LAYOUT_ACTIVITYGUIDE = 16;

  private static final int LAYOUT_ACTIVITYHELP = 17;

  private static final int LAYOUT_ACTIVITYLOGIN = 18;

  /**
   * The numbers follow the character order of the layout names. activity_main2 gets 20 and
   * activity_main_frame gets 22 because the digit 2 sorts before the underscore. Slotting a new
   * layout into that order means shifting every number after it by one.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 19;

  private static final int LAYOUT_ACTIVITYMAIN2 = 20;

  private static final int LAYOUT_ACTIVITYMAIN2YOUXIKE = 21;

  private static final int LAYOUT_ACTIVITYMAINFRAME = 22;

  private static final int LAYOUT_ACTIVITYPRODUCTLIST = 23;

  private static final int LAYOUT_ACTIVITYQRCODEADDDEVICE = 24;

  private static final int LAYOUT_ACTIVITYRECYCLERVIEW = 25;

  private static final int LAYOUT_ACTIVITYREGISTERBYEMAIL = 26;

  private static final int LAYOUT_ACTIVITYREGISTERPHONE = 27;

  private static final int LAYOUT_ACTIVITYSETTING = 28;

  private static final int LAYOUT_ACTIVITYTMALLGENIEHELP = 29;

  private static final int LAYOUT_ACTIVITYUSERINFO = 30;

  private static final int LAYOUT_APPBARMAIN = 31;

  private static final int LAYOUT_APPBARYOUXIKE = 32;

  private static final int LAYOUT_DEFALUTHEADERVIEW = 33;

  private static final int LAYOUT_EXPERIENCEVIEW = 34;

  private static final int LAYOUT_FRAGMENTINDEX = 35;

  private static final int LAYOUT_FRAGMENTME = 36;

  private static final int LAYOUT_FRAGMENTSENCE = 37;

  private static final int LAYOUT_FRAGMENTWEBVIEW = 38;

  private static final int LAYOUT_GATEWAYPRODUCTLIST = 39;

  private static final int LAYOUT_HEADERITEMINDEX = 40;

  private static final int LAYOUT_ITEMCATEGORYLIST = 41;

  private static final int LAYOUT_ITEMDEVICE = 42;

  private static final int LAYOUT_ITEMDEVICEDETAILSHARELIST = 43;

  private static final int LAYOUT_ITEMDEVICESHARELIST = 44;

  private static final int LAYOUT_ITEMHELPCHILD = 45;

  private static final int LAYOUT_ITEMHELPPARENT = 46;

  private static final int LAYOUT_ITEMPRODUCTLIST = 47;

  private static final int LAYOUT_JUMPDIALOG = 48;

  private static final int LAYOUT_LIKEWATERHEADERVIEW = 49;

  private static final int LAYOUT_NAVHEADERMAIN = 50;

  /**
   * The highest number, 51, equals the capacity given to INTERNAL_LAYOUT_ID_LOOKUP and the count
   * of cases in the single-view switch. A new layout either takes 52 or pushes later numbers up.
   */
  private static final int LAYOUT_YOUXIKEHEADERVIEW = 51;

  /**
   * Keyed by the app's R.layout id and valued by the private numbers above. The capacity of 51
   * fits every entry put in the static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(51);

  static {
    // Runs once, when the class is initialized, so the table is complete before any getDataBinder
    // call can read it. Each R.layout id is put once; a second put with the same key would keep
    // only the later value.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about, LAYOUT_ACTIVITYABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_device, LAYOUT_ACTIVITYADDDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_base, LAYOUT_ACTIVITYBASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_config_children_gateway, LAYOUT_ACTIVITYCONFIGCHILDRENGATEWAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_config_gateway, LAYOUT_ACTIVITYCONFIGGATEWAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_config_wifi, LAYOUT_ACTIVITYCONFIGWIFI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_config_wifi_radar_view, LAYOUT_ACTIVITYCONFIGWIFIRADARVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_config_wifi_tips, LAYOUT_ACTIVITYCONFIGWIFITIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_device_share, LAYOUT_ACTIVITYDEVICESHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_device_share_detail_list, LAYOUT_ACTIVITYDEVICESHAREDETAILLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_device_share_list, LAYOUT_ACTIVITYDEVICESHARELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_forgot_by_email, LAYOUT_ACTIVITYFORGOTBYEMAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_forgot_phone, LAYOUT_ACTIVITYFORGOTPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_gateway_select_view, LAYOUT_ACTIVITYGATEWAYSELECTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_gateway_view, LAYOUT_ACTIVITYGATEWAYVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_guide, LAYOUT_ACTIVITYGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_help, LAYOUT_ACTIVITYHELP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main2, LAYOUT_ACTIVITYMAIN2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main2_youxike, LAYOUT_ACTIVITYMAIN2YOUXIKE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main_frame, LAYOUT_ACTIVITYMAINFRAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_product_list, LAYOUT_ACTIVITYPRODUCTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_qrcode_add_device, LAYOUT_ACTIVITYQRCODEADDDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_recycler_view, LAYOUT_ACTIVITYRECYCLERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register_by_email, LAYOUT_ACTIVITYREGISTERBYEMAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register_phone, LAYOUT_ACTIVITYREGISTERPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tmall_genie_help, LAYOUT_ACTIVITYTMALLGENIEHELP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_info, LAYOUT_ACTIVITYUSERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_bar_main, LAYOUT_APPBARMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_bar_youxike, LAYOUT_APPBARYOUXIKE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.defalut_header_view, LAYOUT_DEFALUTHEADERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.experience_view, LAYOUT_EXPERIENCEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_index, LAYOUT_FRAGMENTINDEX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_me, LAYOUT_FRAGMENTME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sence, LAYOUT_FRAGMENTSENCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_web_view, LAYOUT_FRAGMENTWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gateway_product_list, LAYOUT_GATEWAYPRODUCTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.header_item_index, LAYOUT_HEADERITEMINDEX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_category_list, LAYOUT_ITEMCATEGORYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_device, LAYOUT_ITEMDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_device_detail_share_list, LAYOUT_ITEMDEVICEDETAILSHARELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_device_share_list, LAYOUT_ITEMDEVICESHARELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_help_child, LAYOUT_ITEMHELPCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_help_parent, LAYOUT_ITEMHELPPARENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_product_list, LAYOUT_ITEMPRODUCTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.jump_dialog, LAYOUT_JUMPDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.like_water_headerview, LAYOUT_LIKEWATERHEADERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nav_header_main, LAYOUT_NAVHEADERMAIN);
    // A layout needs its entry here for its case to be reachable. A layout with a case but no put
    // would look up as 0 and never enter the switch.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.youxike_headerview, LAYOUT_YOUXIKEHEADERVIEW);
  }

  /**
   * Builds the binding for a layout inflated with a single root view. For example, layoutId
   * R.layout.activity_login gives 18 from the table, which selects case LAYOUT_ACTIVITYLOGIN. A
   * tag of "layout/activity_login_0" then returns a new ActivityLoginBindingImpl, and any other
   * non-null tag throws IllegalArgumentException.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id missing from the static block comes back as 0, SparseIntArray's default, and goes
    // straight to the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only once the layout id is known. Views from layouts this mapper does not
      // handle may therefore carry any tag, or none, without error.
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout whose root has no tag fails here before any case runs. This throws
        // RuntimeException, not the IllegalArgumentException the cases throw.
        throw new RuntimeException("view must have a tag");
      }
      // Every case either returns or throws, so no case falls through into the next. A new case
      // needs both its own return and its own throw to keep that.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYABOUT: {
          // Calling equals on the literal rather than on tag keeps this a plain comparison
          // whatever type the tag object has. A tag that is not a String never equals the literal
          // and ends in the throw below.
          if("layout/activity_about_0".equals(tag)) {
            return new ActivityAboutBindingImpl(component, view);
          }
          // The received tag is joined into the message by string concatenation, so the message
          // shows the tag's toString value.
          throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDDEVICE: {
          if("layout/activity_add_device_0".equals(tag)) {
            return new ActivityAddDeviceBindingImpl(component, view);
          }
          // This is also thrown when the tag belongs to a different known layout, for example
          // "layout/activity_about_0" arriving with R.layout.activity_add_device. The layout id
          // alone decides which case runs, and the tag must then agree with it.
          throw new IllegalArgumentException("The tag for activity_add_device is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBASE: {
          if("layout/activity_base_0".equals(tag)) {
            // The component is passed to the binding as received; this method makes no check on
            // it.
            return new ActivityBaseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_base is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONFIGCHILDRENGATEWAY: {
          if("layout/activity_config_children_gateway_0".equals(tag)) {
            return new ActivityConfigChildrenGatewayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_config_children_gateway is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONFIGGATEWAY: {
          if("layout/activity_config_gateway_0".equals(tag)) {
            return new ActivityConfigGatewayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_config_gateway is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONFIGWIFI: {
          if("layout/activity_config_wifi_0".equals(tag)) {
            return new ActivityConfigWifiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_config_wifi is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONFIGWIFIRADARVIEW: {
          if("layout/activity_config_wifi_radar_view_0".equals(tag)) {
            return new ActivityConfigWifiRadarViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_config_wifi_radar_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONFIGWIFITIPS: {
          if("layout/activity_config_wifi_tips_0".equals(tag)) {
            return new ActivityConfigWifiTipsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_config_wifi_tips is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDEVICESHARE: {
          if("layout/activity_device_share_0".equals(tag)) {
            return new ActivityDeviceShareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_device_share is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDEVICESHAREDETAILLIST: {
          if("layout/activity_device_share_detail_list_0".equals(tag)) {
            return new ActivityDeviceShareDetailListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_device_share_detail_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDEVICESHARELIST: {
          if("layout/activity_device_share_list_0".equals(tag)) {
            return new ActivityDeviceShareListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_device_share_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFORGOTBYEMAIL: {
          if("layout/activity_forgot_by_email_0".equals(tag)) {
            return new ActivityForgotByEmailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_forgot_by_email is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFORGOTPHONE: {
          if("layout/activity_forgot_phone_0".equals(tag)) {
            return new ActivityForgotPhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_forgot_phone is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGATEWAYSELECTVIEW: {
          if("layout/activity_gateway_select_view_0".equals(tag)) {
            return new ActivityGatewaySelectViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_gateway_select_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGATEWAYVIEW: {
          if("layout/activity_gateway_view_0".equals(tag)) {
            return new ActivityGatewayViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_gateway_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGUIDE: {
          if("layout/activity_guide_0".equals(tag)) {
            return new ActivityGuideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_guide is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHELP: {
          if("layout/activity_help_0".equals(tag)) {
            return new ActivityHelpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_help is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        // activity_main and activity_main2 are separate layouts with separate numbers, 19 and 20.
        // The match is on the whole string, so "layout/activity_main2_0" cannot pass this case.
        case  LAYOUT_ACTIVITYMAIN: {
          if("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN2: {
          if("layout/activity_main2_0".equals(tag)) {
            return new ActivityMain2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main2 is invalid. Received: " + tag);
        }
        // activity_main2_youxike starts with the same characters as activity_main2 but has its own
        // number, 21, and its own tag. Each of the two layouts can only reach its own binding
        // class.
        case  LAYOUT_ACTIVITYMAIN2YOUXIKE: {
          if("layout/activity_main2_youxike_0".equals(tag)) {
            return new ActivityMain2YouxikeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main2_youxike is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAINFRAME: {
          if("layout/activity_main_frame_0".equals(tag)) {
            return new ActivityMainFrameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main_frame is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRODUCTLIST: {
          if("layout/activity_product_list_0".equals(tag)) {
            return new ActivityProductListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_product_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYQRCODEADDDEVICE: {
          if("layout/activity_qrcode_add_device_0".equals(tag)) {
            return new ActivityQrcodeAddDeviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_qrcode_add_device is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRECYCLERVIEW: {
          if("layout/activity_recycler_view_0".equals(tag)) {
            return new ActivityRecyclerViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_recycler_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREGISTERBYEMAIL: {
          if("layout/activity_register_by_email_0".equals(tag)) {
            return new ActivityRegisterByEmailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_register_by_email is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREGISTERPHONE: {
          if("layout/activity_register_phone_0".equals(tag)) {
            return new ActivityRegisterPhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_register_phone is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTING: {
          if("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTMALLGENIEHELP: {
          if("layout/activity_tmall_genie_help_0".equals(tag)) {
            return new ActivityTmallGenieHelpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_tmall_genie_help is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERINFO: {
          if("layout/activity_user_info_0".equals(tag)) {
            return new ActivityUserInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_info is invalid. Received: " + tag);
        }
        // app_bar_main and app_bar_youxike map to different classes. The tag check stops a view
        // tagged for one from being wrapped by the other's class.
        case  LAYOUT_APPBARMAIN: {
          if("layout/app_bar_main_0".equals(tag)) {
            return new AppBarMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for app_bar_main is invalid. Received: " + tag);
        }
        case  LAYOUT_APPBARYOUXIKE: {
          if("layout/app_bar_youxike_0".equals(tag)) {
            return new AppBarYouxikeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for app_bar_youxike is invalid. Received: " + tag);
        }
        // The layout name appears in four places: the R.layout reference, this tag string, the
        // matching key in InnerLayoutIdLookup, and the binding class name. Renaming the layout
        // means changing all four together.
        case  LAYOUT_DEFALUTHEADERVIEW: {
          if("layout/defalut_header_view_0".equals(tag)) {
            return new DefalutHeaderViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for defalut_header_view is invalid. Received: " + tag);
        }
        case  LAYOUT_EXPERIENCEVIEW: {
          if("layout/experience_view_0".equals(tag)) {
            return new ExperienceViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for experience_view is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINDEX: {
          if("layout/fragment_index_0".equals(tag)) {
            return new FragmentIndexBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_index is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTME: {
          if("layout/fragment_me_0".equals(tag)) {
            return new FragmentMeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_me is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSENCE: {
          if("layout/fragment_sence_0".equals(tag)) {
            return new FragmentSenceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sence is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWEBVIEW: {
          if("layout/fragment_web_view_0".equals(tag)) {
            return new FragmentWebViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_web_view is invalid. Received: " + tag);
        }
        case  LAYOUT_GATEWAYPRODUCTLIST: {
          if("layout/gateway_product_list_0".equals(tag)) {
            return new GatewayProductListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for gateway_product_list is invalid. Received: " + tag);
        }
        case  LAYOUT_HEADERITEMINDEX: {
          if("layout/header_item_index_0".equals(tag)) {
            return new HeaderItemIndexBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for header_item_index is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCATEGORYLIST: {
          if("layout/item_category_list_0".equals(tag)) {
            return new ItemCategoryListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_category_list is invalid. Received: " + tag);
        }
        // The tag "layout/item_device_detail_share_list_0" does not match here even though it
        // starts with item_device. That layout has its own number, 43, and is only checked in its
        // own case.
        case  LAYOUT_ITEMDEVICE: {
          if("layout/item_device_0".equals(tag)) {
            return new ItemDeviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_device is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDEVICEDETAILSHARELIST: {
          if("layout/item_device_detail_share_list_0".equals(tag)) {
            return new ItemDeviceDetailShareListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_device_detail_share_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDEVICESHARELIST: {
          if("layout/item_device_share_list_0".equals(tag)) {
            return new ItemDeviceShareListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_device_share_list is invalid. Received: " + tag);
        }
        // item_help_child and item_help_parent are two layouts with numbers 45 and 46. Each tag is
        // only accepted by its own case, even where both are used in the same list.
        case  LAYOUT_ITEMHELPCHILD: {
          if("layout/item_help_child_0".equals(tag)) {
            return new ItemHelpChildBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_help_child is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHELPPARENT: {
          if("layout/item_help_parent_0".equals(tag)) {
            return new ItemHelpParentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_help_parent is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPRODUCTLIST: {
          if("layout/item_product_list_0".equals(tag)) {
            return new ItemProductListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_product_list is invalid. Received: " + tag);
        }
        case  LAYOUT_JUMPDIALOG: {
          if("layout/jump_dialog_0".equals(tag)) {
            return new JumpDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for jump_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_LIKEWATERHEADERVIEW: {
          if("layout/like_water_headerview_0".equals(tag)) {
            return new LikeWaterHeaderviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for like_water_headerview is invalid. Received: " + tag);
        }
        case  LAYOUT_NAVHEADERMAIN: {
          if("layout/nav_header_main_0".equals(tag)) {
            return new NavHeaderMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for nav_header_main is invalid. Received: " + tag);
        }
        // A number that has no case would drop out of the switch and reach return null instead of
        // throwing.
        case  LAYOUT_YOUXIKEHEADERVIEW: {
          if("layout/youxike_headerview_0".equals(tag)) {
            return new YouxikeHeaderviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for youxike_headerview is invalid. Received: " + tag);
        }
      }
    }
    // Reached for any layout id missing from the table and for any number with no case; in both,
    // the caller gets null instead of an exception.
    return null;
  }

  /**
   * Variant for a layout inflated into several root views at once. It reads the tag of the first
   * view only, and its switch has no cases. A known layout whose first view is untagged still
   * throws, and every other input ends in null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked before the lookup so that views[0] is never read from an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same table as the single-view method, so a layout id counts as known here exactly
    // when it counts as known there.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Tags on views after the first are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Maps a root-view tag such as "layout/activity_login_0" to the R.layout id of its layout, using
   * InnerLayoutIdLookup. A null tag and an unknown tag both give 0, so 0 means no layout and
   * callers cannot tell the two apart.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 at once without reading InnerLayoutIdLookup, so this call does not load
    // that holder class.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is unboxed only when it is not null, so a missing tag yields 0 instead of a
    // NullPointerException from unboxing.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding-property id into its name through InnerBrLookup; for example, 5 gives
   * "viewModel" and 0 gives "_all". Ids outside 0 to 7 return null, because SparseArray.get gives
   * null for an absent key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Each call returns a new list holding one new instance of the baseAdapters package's
   * DataBinderMapperImpl. That class has the same simple name as this one, so it is written fully
   * qualified.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 1 matches the single element added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the names for the numeric binding-property ids and is read only by convertBrIdToString.
   * Being a nested static class, it is initialized on first access, so its table is not built
   * until a name is first asked for.
   */
  private static class InnerBrLookup {
    /**
     * The 9 is only an initial capacity; the block below puts eight entries, with keys 0 to 7.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(9);

    static {
      // Keys run from 0 to 7 without gaps, each with one name. A new name takes key 8 and stays
      // within the capacity given above.
      sKeys.put(0, "_all");
      sKeys.put(1, "userInfo");
      sKeys.put(2, "data");
      sKeys.put(3, "activity");
      sKeys.put(4, "weather");
      sKeys.put(5, "viewModel");
      sKeys.put(6, "user");
      sKeys.put(7, "device");
    }
  }

  /**
   * The reverse of the tag check in getDataBinder: it maps a tag string to an R.layout id and is
   * read only by getLayoutId. Each key wraps the layout name as "layout/<name>_0", the same
   * strings the switch compares against.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The 51 matches the number of entries below, one for each layout put in
     * INTERNAL_LAYOUT_ID_LOOKUP.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(51);

    static {
      // Entries are in the same order as the outer static block, so comparing the two lists line
      // by line shows any layout that is in one but not the other.
      sKeys.put("layout/activity_about_0", R.layout.activity_about);
      sKeys.put("layout/activity_add_device_0", R.layout.activity_add_device);
      sKeys.put("layout/activity_base_0", R.layout.activity_base);
      sKeys.put("layout/activity_config_children_gateway_0", R.layout.activity_config_children_gateway);
      sKeys.put("layout/activity_config_gateway_0", R.layout.activity_config_gateway);
      sKeys.put("layout/activity_config_wifi_0", R.layout.activity_config_wifi);
      sKeys.put("layout/activity_config_wifi_radar_view_0", R.layout.activity_config_wifi_radar_view);
      sKeys.put("layout/activity_config_wifi_tips_0", R.layout.activity_config_wifi_tips);
      sKeys.put("layout/activity_device_share_0", R.layout.activity_device_share);
      sKeys.put("layout/activity_device_share_detail_list_0", R.layout.activity_device_share_detail_list);
      sKeys.put("layout/activity_device_share_list_0", R.layout.activity_device_share_list);
      sKeys.put("layout/activity_forgot_by_email_0", R.layout.activity_forgot_by_email);
      sKeys.put("layout/activity_forgot_phone_0", R.layout.activity_forgot_phone);
      sKeys.put("layout/activity_gateway_select_view_0", R.layout.activity_gateway_select_view);
      sKeys.put("layout/activity_gateway_view_0", R.layout.activity_gateway_view);
      sKeys.put("layout/activity_guide_0", R.layout.activity_guide);
      sKeys.put("layout/activity_help_0", R.layout.activity_help);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_main2_0", R.layout.activity_main2);
      sKeys.put("layout/activity_main2_youxike_0", R.layout.activity_main2_youxike);
      sKeys.put("layout/activity_main_frame_0", R.layout.activity_main_frame);
      sKeys.put("layout/activity_product_list_0", R.layout.activity_product_list);
      sKeys.put("layout/activity_qrcode_add_device_0", R.layout.activity_qrcode_add_device);
      sKeys.put("layout/activity_recycler_view_0", R.layout.activity_recycler_view);
      sKeys.put("layout/activity_register_by_email_0", R.layout.activity_register_by_email);
      sKeys.put("layout/activity_register_phone_0", R.layout.activity_register_phone);
      sKeys.put("layout/activity_setting_0", R.layout.activity_setting);
      sKeys.put("layout/activity_tmall_genie_help_0", R.layout.activity_tmall_genie_help);
      sKeys.put("layout/activity_user_info_0", R.layout.activity_user_info);
      sKeys.put("layout/app_bar_main_0", R.layout.app_bar_main);
      sKeys.put("layout/app_bar_youxike_0", R.layout.app_bar_youxike);
      sKeys.put("layout/defalut_header_view_0", R.layout.defalut_header_view);
      sKeys.put("layout/experience_view_0", R.layout.experience_view);
      sKeys.put("layout/fragment_index_0", R.layout.fragment_index);
      sKeys.put("layout/fragment_me_0", R.layout.fragment_me);
      sKeys.put("layout/fragment_sence_0", R.layout.fragment_sence);
      sKeys.put("layout/fragment_web_view_0", R.layout.fragment_web_view);
      sKeys.put("layout/gateway_product_list_0", R.layout.gateway_product_list);
      sKeys.put("layout/header_item_index_0", R.layout.header_item_index);
      sKeys.put("layout/item_category_list_0", R.layout.item_category_list);
      sKeys.put("layout/item_device_0", R.layout.item_device);
      sKeys.put("layout/item_device_detail_share_list_0", R.layout.item_device_detail_share_list);
      sKeys.put("layout/item_device_share_list_0", R.layout.item_device_share_list);
      sKeys.put("layout/item_help_child_0", R.layout.item_help_child);
      sKeys.put("layout/item_help_parent_0", R.layout.item_help_parent);
      sKeys.put("layout/item_product_list_0", R.layout.item_product_list);
      sKeys.put("layout/jump_dialog_0", R.layout.jump_dialog);
      sKeys.put("layout/like_water_headerview_0", R.layout.like_water_headerview);
      sKeys.put("layout/nav_header_main_0", R.layout.nav_header_main);
      // A layout added to INTERNAL_LAYOUT_ID_LOOKUP and to the switch needs a line here too, or
      // getLayoutId returns 0 for its tag.
      sKeys.put("layout/youxike_headerview_0", R.layout.youxike_headerview);
    }
  }
}
