/*
 * Maps layout resource ids and view tags to the generated binding classes for seventeen tab item
 * layouts, and maps binding property ids back to their names. A layout id is first narrowed
 * through INTERNAL_LAYOUT_ID_LOOKUP to a local number from 1 to 17, which selects a switch case;
 * that case then checks the root view's tag string before constructing the matching binding.
 * getLayoutId runs the other way, from tag string to layout id, through InnerLayoutIdLookup, and
 * convertBrIdToString reads InnerBrLookup, whose ids 0 to 4 mirror the BR constants. All tables
 * are static, filled once in static initializers and only read afterwards.
 */
package com.gartavo.qiudai;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gartavo.qiudai.databinding.TabItemAccompanyCategoryBindingImpl;
import com.gartavo.qiudai.databinding.TabItemCampaignBindingImpl;
import com.gartavo.qiudai.databinding.TabItemChatroomBindingImpl;
import com.gartavo.qiudai.databinding.TabItemCouponBindingImpl;
import com.gartavo.qiudai.databinding.TabItemDressTitleBindingImpl;
import com.gartavo.qiudai.databinding.TabItemFollowBindingImpl;
import com.gartavo.qiudai.databinding.TabItemGangupRoomBindingImpl;
import com.gartavo.qiudai.databinding.TabItemHomeCategoryBindingImpl;
import com.gartavo.qiudai.databinding.TabItemHomePlayerBindingImpl;
import com.gartavo.qiudai.databinding.TabItemLuckBoxBindingImpl;
import com.gartavo.qiudai.databinding.TabItemLuckBoxWishBindingImpl;
import com.gartavo.qiudai.databinding.TabItemMedalBindingImpl;
import com.gartavo.qiudai.databinding.TabItemMessageBindingImpl;
import com.gartavo.qiudai.databinding.TabItemOfficalChatroomBindingImpl;
import com.gartavo.qiudai.databinding.TabItemPlayCategoryBindingImpl;
import com.gartavo.qiudai.databinding.TabItemRankListBindingImpl;
import com.gartavo.qiudai.databinding.TabItemSearchResultBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state beyond its static tables, so every instance answers each lookup the same
 * way.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 is left
   * to mean that the layout is not one of these seventeen.
   */
  private static final int LAYOUT_TABITEMACCOMPANYCATEGORY = 1;

  private static final int LAYOUT_TABITEMCAMPAIGN = 2;

  private static final int LAYOUT_TABITEMCHATROOM = 3;

  private static final int LAYOUT_TABITEMCOUPON = 4;

  private static final int LAYOUT_TABITEMDRESSTITLE = 5;

  private static final int LAYOUT_TABITEMFOLLOW = 6;

  private static final int LAYOUT_TABITEMGANGUPROOM = 7;

  private static final int LAYOUT_TABITEMHOMECATEGORY = 8;

  private static final int LAYOUT_TABITEMHOMEPLAYER = 9;

  private static final int LAYOUT_TABITEMLUCKBOX = 10;

  private static final int LAYOUT_TABITEMLUCKBOXWISH = 11;

  private static final int LAYOUT_TABITEMMEDAL = 12;

  private static final int LAYOUT_TABITEMMESSAGE = 13;

  private static final int LAYOUT_TABITEMOFFICALCHATROOM = 14;

  private static final int LAYOUT_TABITEMPLAYCATEGORY = 15;

  private static final int LAYOUT_TABITEMRANKLIST = 16;

  private static final int LAYOUT_TABITEMSEARCHRESULT = 17;

  /**
   * Keyed by R.layout id and valued by the local numbers above; the capacity of 17 matches the
   * seventeen entries put below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(17);

  static {
    // Each layout id must get a distinct local number, because the switch in getDataBinder picks
    // the binding class purely from that number.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tab_item_accompany_category, LAYOUT_TABITEMACCOMPANYCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tab_item_campaign, LAYOUT_TABITEMCAMPAIGN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tab_item_chatroom, LAYOUT_TABITEMCHATROOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tab_item_coupon, LAYOUT_TABITEMCOUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tab_item_dress_title, LAYOUT_TABITEMDRESSTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tab_item_follow, LAYOUT_TABITEMFOLLOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tab_item_gangup_room, LAYOUT_TABITEMGANGUPROOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tab_item_home_category, LAYOUT_TABITEMHOMECATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tab_item_home_player, LAYOUT_TABITEMHOMEPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tab_item_luck_box, LAYOUT_TABITEMLUCKBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tab_item_luck_box_wish, LAYOUT_TABITEMLUCKBOXWISH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tab_item_medal, LAYOUT_TABITEMMEDAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tab_item_message, LAYOUT_TABITEMMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tab_item_offical_chatroom, LAYOUT_TABITEMOFFICALCHATROOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tab_item_play_category, LAYOUT_TABITEMPLAYCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tab_item_rank_list, LAYOUT_TABITEMRANKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tab_item_search_result, LAYOUT_TABITEMSEARCHRESULT);
  }

  /**
   * Builds the binding for a single root view; an unknown layout id returns null without reading
   * the view, while a known id with a missing or mismatched tag throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.tab_item_coupon yields 4, while a layout id absent from the table
    // yields 0 and skips straight to the final return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be one of the seventeen, so views of
      // other layouts may carry no tag at all.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case either returns a new binding or throws, so adding a layout needs a constant, a
      // lookup entry, a case here and a tag entry in InnerLayoutIdLookup together.
      switch(localizedLayoutId) {
        case  LAYOUT_TABITEMACCOMPANYCATEGORY: {
          // Calling equals on the literal means a tag of any other type, or any other string,
          // fails the match and falls through to the throw instead of failing inside equals.
          if ("layout/tab_item_accompany_category_0".equals(tag)) {
            return new TabItemAccompanyCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tab_item_accompany_category is invalid. Received: " + tag);
        }
        case  LAYOUT_TABITEMCAMPAIGN: {
          if ("layout/tab_item_campaign_0".equals(tag)) {
            return new TabItemCampaignBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tab_item_campaign is invalid. Received: " + tag);
        }
        case  LAYOUT_TABITEMCHATROOM: {
          if ("layout/tab_item_chatroom_0".equals(tag)) {
            return new TabItemChatroomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tab_item_chatroom is invalid. Received: " + tag);
        }
        case  LAYOUT_TABITEMCOUPON: {
          // Example: a view tagged "layout/tab_item_coupon_0" passed with R.layout.tab_item_coupon
          // gets a TabItemCouponBindingImpl here, but the same layout id with the tag
          // "layout/tab_item_medal_0" throws IllegalArgumentException quoting that received tag.
          if ("layout/tab_item_coupon_0".equals(tag)) {
            return new TabItemCouponBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tab_item_coupon is invalid. Received: " + tag);
        }
        case  LAYOUT_TABITEMDRESSTITLE: {
          if ("layout/tab_item_dress_title_0".equals(tag)) {
            return new TabItemDressTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tab_item_dress_title is invalid. Received: " + tag);
        }
        case  LAYOUT_TABITEMFOLLOW: {
          if ("layout/tab_item_follow_0".equals(tag)) {
            return new TabItemFollowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tab_item_follow is invalid. Received: " + tag);
        }
        case  LAYOUT_TABITEMGANGUPROOM: {
          if ("layout/tab_item_gangup_room_0".equals(tag)) {
            return new TabItemGangupRoomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tab_item_gangup_room is invalid. Received: " + tag);
        }
        case  LAYOUT_TABITEMHOMECATEGORY: {
          if ("layout/tab_item_home_category_0".equals(tag)) {
            return new TabItemHomeCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tab_item_home_category is invalid. Received: " + tag);
        }
        case  LAYOUT_TABITEMHOMEPLAYER: {
          if ("layout/tab_item_home_player_0".equals(tag)) {
            return new TabItemHomePlayerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tab_item_home_player is invalid. Received: " + tag);
        }
        case  LAYOUT_TABITEMLUCKBOX: {
          if ("layout/tab_item_luck_box_0".equals(tag)) {
            return new TabItemLuckBoxBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tab_item_luck_box is invalid. Received: " + tag);
        }
        case  LAYOUT_TABITEMLUCKBOXWISH: {
          if ("layout/tab_item_luck_box_wish_0".equals(tag)) {
            return new TabItemLuckBoxWishBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tab_item_luck_box_wish is invalid. Received: " + tag);
        }
        case  LAYOUT_TABITEMMEDAL: {
          if ("layout/tab_item_medal_0".equals(tag)) {
            return new TabItemMedalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tab_item_medal is invalid. Received: " + tag);
        }
        case  LAYOUT_TABITEMMESSAGE: {
          if ("layout/tab_item_message_0".equals(tag)) {
            return new TabItemMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tab_item_message is invalid. Received: " + tag);
        }
        case  LAYOUT_TABITEMOFFICALCHATROOM: {
          if ("layout/tab_item_offical_chatroom_0".equals(tag)) {
            return new TabItemOfficalChatroomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tab_item_offical_chatroom is invalid. Received: " + tag);
        }
        case  LAYOUT_TABITEMPLAYCATEGORY: {
          if ("layout/tab_item_play_category_0".equals(tag)) {
            return new TabItemPlayCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tab_item_play_category is invalid. Received: " + tag);
        }
        case  LAYOUT_TABITEMRANKLIST: {
          if ("layout/tab_item_rank_list_0".equals(tag)) {
            return new TabItemRankListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tab_item_rank_list is invalid. Received: " + tag);
        }
        case  LAYOUT_TABITEMSEARCHRESULT: {
          if ("layout/tab_item_search_result_0".equals(tag)) {
            return new TabItemSearchResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tab_item_search_result is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id has no entry in INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  /**
   * Variant taking several root views; a null or empty array returns null before any lookup is
   * done.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same layout-id narrowing as the single-view method.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and when it is present the method still falls
      // through to null, since nothing here constructs a binding from a view array.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Inverse of the tag checks in getDataBinder: a tag such as "layout/tab_item_medal_0" becomes
   * R.layout.tab_item_medal.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before the map is touched; 0 is also the answer for any tag the map
    // does not hold.
    if (tag == null) {
      return 0;
    }
    // Touching InnerLayoutIdLookup here first loads that nested class, so its map is built on
    // first use rather than when this class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Checking for null before returning avoids unboxing a missing entry, which would throw
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the property name for a BR id, so 2 gives "showBga"; ids outside 0 to 4 give null from
   * SparseArray.get.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * The returned list names one further mapper, from the data binding base adapters library, to be
   * consulted alongside this one.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Ids here must stay in step with the constants in BR, or convertBrIdToString would report the
   * wrong name for an id.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "categoryName");
      sKeys.put(2, "showBga");
      sKeys.put(3, "tabName");
      sKeys.put(4, "title");
    }
  }

  /**
   * Keys are the same tag strings getDataBinder compares against, so a tag changed in one place
   * must be changed in the other for it to resolve both ways.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(17);

    static {
      sKeys.put("layout/tab_item_accompany_category_0", com.gartavo.qiudai.R.layout.tab_item_accompany_category);
      sKeys.put("layout/tab_item_campaign_0", com.gartavo.qiudai.R.layout.tab_item_campaign);
      sKeys.put("layout/tab_item_chatroom_0", com.gartavo.qiudai.R.layout.tab_item_chatroom);
      sKeys.put("layout/tab_item_coupon_0", com.gartavo.qiudai.R.layout.tab_item_coupon);
      sKeys.put("layout/tab_item_dress_title_0", com.gartavo.qiudai.R.layout.tab_item_dress_title);
      sKeys.put("layout/tab_item_follow_0", com.gartavo.qiudai.R.layout.tab_item_follow);
      sKeys.put("layout/tab_item_gangup_room_0", com.gartavo.qiudai.R.layout.tab_item_gangup_room);
      sKeys.put("layout/tab_item_home_category_0", com.gartavo.qiudai.R.layout.tab_item_home_category);
      sKeys.put("layout/tab_item_home_player_0", com.gartavo.qiudai.R.layout.tab_item_home_player);
      sKeys.put("layout/tab_item_luck_box_0", com.gartavo.qiudai.R.layout.tab_item_luck_box);
      sKeys.put("layout/tab_item_luck_box_wish_0", com.gartavo.qiudai.R.layout.tab_item_luck_box_wish);
      sKeys.put("layout/tab_item_medal_0", com.gartavo.qiudai.R.layout.tab_item_medal);
      sKeys.put("layout/tab_item_message_0", com.gartavo.qiudai.R.layout.tab_item_message);
      sKeys.put("layout/tab_item_offical_chatroom_0", com.gartavo.qiudai.R.layout.tab_item_offical_chatroom);
      sKeys.put("layout/tab_item_play_category_0", com.gartavo.qiudai.R.layout.tab_item_play_category);
      sKeys.put("layout/tab_item_rank_list_0", com.gartavo.qiudai.R.layout.tab_item_rank_list);
      sKeys.put("layout/tab_item_search_result_0", com.gartavo.qiudai.R.layout.tab_item_search_result);
    }
  }
}
