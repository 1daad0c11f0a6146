/*
 * Binds one item built from layout_list_player_recyclerview_item: the LinearLayout root plus seven
 * child views. The children include a thumbnail, the danma controls, a FrameLayout, the
 * VideoPlayerWrap, and a second FrameLayout found by the root_view id. inflate creates the tree
 * without attaching it, optionally adds it to parent, and passes the root to bind. bind finds the
 * children in a fixed order and throws on the first one absent, so a returned binding has every
 * field set.
 */
package com.valbetor.shanxian.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valbetor.shanxian.player.R;
import com.valbetor.shanxian.player.view.VideoPlayerWrap;

public final class LayoutListPlayerRecyclerviewItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final ImageView imgThumb;

  @NonNull
  public final LinearLayout listPlayerDanma;

  @NonNull
  public final TextView listPlayerDanmaSend;

  @NonNull
  public final CheckBox listPlayerDanmaSwitch;

  @NonNull
  public final FrameLayout listPlayerRoot;

  @NonNull
  public final VideoPlayerWrap listPlayerWrap;

  /**
   * Despite its name, this is the child view with id root_view; getRoot returns rootLayout
   * instead.
   */
  @NonNull
  public final FrameLayout rootView;

  private LayoutListPlayerRecyclerviewItemBinding(@NonNull LinearLayout rootLayout,
      @NonNull ImageView imgThumb, @NonNull LinearLayout listPlayerDanma,
      @NonNull TextView listPlayerDanmaSend, @NonNull CheckBox listPlayerDanmaSwitch,
      @NonNull FrameLayout listPlayerRoot, @NonNull VideoPlayerWrap listPlayerWrap,
      @NonNull FrameLayout rootView) {
    this.rootLayout = rootLayout;
    this.imgThumb = imgThumb;
    this.listPlayerDanma = listPlayerDanma;
    this.listPlayerDanmaSend = listPlayerDanmaSend;
    this.listPlayerDanmaSwitch = listPlayerDanmaSwitch;
    this.listPlayerRoot = listPlayerRoot;
    this.listPlayerWrap = listPlayerWrap;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static LayoutListPlayerRecyclerviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is detached and the caller attaches getRoot
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutListPlayerRecyclerviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed to inflate so the view is added at most once, through the explicit addView
    // below when requested.
    View root = inflater.inflate(R.layout.layout_list_player_recyclerview_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutListPlayerRecyclerviewItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_thumb;
      ImageView imgThumb = ViewBindings.findChildViewById(rootView, id);
      if (imgThumb == null) {
        break missingId;
      }

      id = R.id.list_player_danma;
      LinearLayout listPlayerDanma = ViewBindings.findChildViewById(rootView, id);
      if (listPlayerDanma == null) {
        break missingId;
      }

      id = R.id.list_player_danma_send;
      TextView listPlayerDanmaSend = ViewBindings.findChildViewById(rootView, id);
      if (listPlayerDanmaSend == null) {
        break missingId;
      }

      id = R.id.list_player_danma_switch;
      CheckBox listPlayerDanmaSwitch = ViewBindings.findChildViewById(rootView, id);
      if (listPlayerDanmaSwitch == null) {
        break missingId;
      }

      id = R.id.list_player_root;
      FrameLayout listPlayerRoot = ViewBindings.findChildViewById(rootView, id);
      if (listPlayerRoot == null) {
        break missingId;
      }

      id = R.id.list_player_wrap;
      VideoPlayerWrap listPlayerWrap = ViewBindings.findChildViewById(rootView, id);
      if (listPlayerWrap == null) {
        break missingId;
      }

      id = R.id.root_view;
      // Named rootViewFrame so it does not shadow the rootView parameter, which is still needed
      // for the cast and for the error path.
      FrameLayout rootViewFrame = ViewBindings.findChildViewById(rootView, id);
      if (rootViewFrame == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type fails with ClassCastException, even
      // after all seven lookups succeed.
      return new LayoutListPlayerRecyclerviewItemBinding((LinearLayout) rootView, imgThumb,
          listPlayerDanma, listPlayerDanmaSend, listPlayerDanmaSwitch, listPlayerRoot,
          listPlayerWrap, rootViewFrame);
    }
    // Reached only by a break, with id holding the last id assigned. For example, if img_thumb and
    // list_player_danma are found but list_player_danma_send is not, the message names
    // list_player_danma_send.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
