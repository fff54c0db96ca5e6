/*
 * Gives typed, ready-made access to the views of the chat settings screen so callers don't look
 * each one up themselves. Either inflate overload builds R.layout.activity_chat_settings and hands
 * its root to bind; bind can also be called directly on a view inflated elsewhere. bind looks up
 * thirty-seven child views by ID, one after another, and builds the binding only when every lookup
 * succeeds. The first absent view stops the chain with a NullPointerException that names its
 * resource. Every static entry point first asks PatchProxy.proxy whether it supplies the result,
 * and returns that result unchanged when it does.
 */
package app.im.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.zalvolia.android.ecp.R;
import com.zalvolia.android.ecp.im.impl.settings.ui.widget.SettingsTitleBar;
import com.zalvolia.android.ecp.ui.image.RoundedImageView;

/**
 * All fields are final and are set once in the constructor, so a binding stays tied to the views
 * it was built with; inflating the layout again needs a new binding. bind requires every looked-up
 * view to exist, including the views that are not kept as fields, so removing any of them from the
 * layout makes bind throw.
 */
public final class ActivityChatSettingsBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the view it receives to ConstraintLayout only after
   * all child lookups have succeeded, so a root of another class throws ClassCastException at that
   * point.
   */
  public final ConstraintLayout rootView;

  /**
   * The views held here are the live objects found in the hierarchy under rootView, not copies, so
   * changes made through these fields show on screen directly.
   */
  public final Switch cbRemind;

  /**
   * The two switches are the first lookups in bind, so a layout lacking cb_remind reports that ID
   * even when many later views are also missing.
   */
  public final Switch cbTop;

  /**
   * Containers found under R.id.cl_group_info, cl_group_member, cl_person_info and cl_search, kept
   * so that a whole container can be handled as one view.
   */
  public final ConstraintLayout clGroupInfo;

  public final ConstraintLayout clGroupMember;

  public final ConstraintLayout clPersonInfo;

  public final ConstraintLayout clSearch;

  /**
   * A ConstraintLayout Group applies its own visibility to every view it references, so setting
   * the visibility of gpDissolveGroup, gpGroupChat or gpSingleChat shows or hides a whole set of
   * views at once.
   */
  public final Group gpDissolveGroup;

  public final Group gpGroupChat;

  public final Group gpSingleChat;

  public final ImageView ivCreateGroupChat;

  /**
   * Avatar views for the group and for a single person, found under R.id.iv_group_head and
   * R.id.iv_person_head and cast to RoundedImageView.
   */
  public final RoundedImageView ivGroupHead;

  public final RoundedImageView ivPersonHead;

  /**
   * Only the view is supplied here; a RecyclerView shows no items until a layout manager and an
   * adapter have been set on it.
   */
  public final RecyclerView rvGroupMember;

  /**
   * Cast to SettingsTitleBar in bind, so a view of any other class under R.id.title_bar fails with
   * ClassCastException rather than with the missing-view error.
   */
  public final SettingsTitleBar titleBar;

  public final TextView tvDissolveGroup;

  public final TextView tvExitGroup;

  /**
   * Text views for the group name, the group type, the member count and the person name, each
   * found under the ID that matches its field name in snake case.
   */
  public final TextView tvGroupName;

  public final TextView tvGroupType;

  public final TextView tvMemberCount;

  public final TextView tvPersonName;

  /**
   * Takes one argument for every view that bind looks up, in the same order as the lookups, and
   * does no null checks of its own. bind calls it only after every lookup has returned non-null,
   * so a binding built by bind never has a null field; a direct call with nulls would pass them
   * through.
   */
  public ActivityChatSettingsBinding(ConstraintLayout rootView, Switch cbRemind,
      Switch cbTop, ConstraintLayout clConversationSettings,
      ConstraintLayout clExitAndDissolveGroup,
      ConstraintLayout clGroupApplication, ConstraintLayout clGroupInfo,
      ConstraintLayout clGroupManage, ConstraintLayout clGroupMember,
      ConstraintLayout clGroupProfile, ConstraintLayout clPersonInfo,
      ConstraintLayout clRemind, ConstraintLayout clSearch,
      ConstraintLayout clTop, View divider2, Group gpDissolveGroup,
      Group gpGroupChat, Group gpSingleChat, ImageView icGroupInfoGoto,
      ImageView ivCreateGroupChat, RoundedImageView ivGroupHead,
      RoundedImageView ivPersonHead, View line,
      RecyclerView rvGroupMember, SettingsTitleBar titleBar,
      TextView tvDissolveGroup, TextView tvExitGroup,
      TextView tvGroupApplication, TextView tvGroupManage,
      ImageView tvGroupManageGoto, TextView tvGroupMember,
      TextView tvGroupName, TextView tvGroupType,
      TextView tvMemberCount, TextView tvPersonName, TextView tvRemind,
      TextView tvSearch, TextView tvTop) {
    this.rootView = rootView;
    this.cbRemind = cbRemind;
    this.cbTop = cbTop;
    this.clGroupInfo = clGroupInfo;
    this.clGroupMember = clGroupMember;
    this.clPersonInfo = clPersonInfo;
    this.clSearch = clSearch;
    this.gpDissolveGroup = gpDissolveGroup;
    this.gpGroupChat = gpGroupChat;
    this.gpSingleChat = gpSingleChat;
    this.ivCreateGroupChat = ivCreateGroupChat;
    this.ivGroupHead = ivGroupHead;
    this.ivPersonHead = ivPersonHead;
    this.rvGroupMember = rvGroupMember;
    this.titleBar = titleBar;
    this.tvDissolveGroup = tvDissolveGroup;
    this.tvExitGroup = tvExitGroup;
    this.tvGroupName = tvGroupName;
    this.tvGroupType = tvGroupType;
    this.tvMemberCount = tvMemberCount;
    this.tvPersonName = tvPersonName;
  }

  /**
   * The view to display, for example through Activity.setContentView(binding.getRoot()); it is the
   * same object as the public rootView field, returned as a plain View.
   */
  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false). With no parent, the layout attributes set on the root
   * in XML are not resolved against any parent, and the caller must attach the returned root
   * itself.
   */
  public static ActivityChatSettingsBinding inflate(LayoutInflater inflater) {
    // PatchProxy.proxy is asked before any other work. When its result reports isSupported, that
    // result is cast and returned and none of the code below runs. Each method passes its
    // arguments in an Object array together with its own integer constant.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, null, true, 9639);
    if (proxyResult.isSupported) {
      return (ActivityChatSettingsBinding) proxyResult.result;
    }
    return inflate(inflater, null, false);
  }

  /**
   * Builds the layout under an optional parent and binds it. When attachToParent is false, parent
   * only supplies layout parameters and may be null.
   */
  public static ActivityChatSettingsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The boolean is boxed as a Byte, 1 for true and 0 for false, so that it can travel in the
    // Object array beside the other arguments.
    PatchProxyResult proxyResult = PatchProxy.proxy(
        new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},
        null, null, true, 9640);
    if (proxyResult.isSupported) {
      return (ActivityChatSettingsBinding) proxyResult.result;
    }
    // Passing false makes inflate return the layout's own root rather than parent, which bind
    // needs because it casts that root. parent is still passed so that the root's layout
    // attributes are turned into layout parameters of the parent's type.
    View view = inflater.inflate(R.layout.activity_chat_settings, parent, false);
    // Attaching is done by hand instead. With attachToParent true, parent must be non-null or
    // addView throws NullPointerException; the one-argument inflate always passes false and so
    // never reaches this.
    if (attachToParent) {
      parent.addView(view);
    }
    // bind runs after the root has been added, so when a required view is missing the exception is
    // thrown even though parent already holds the new root.
    return bind(view);
  }

  /**
   * Accepts the root of R.layout.activity_chat_settings, or any view tree with the same IDs and
   * view classes, and checks the required IDs in a fixed order. The lookups are nested so that
   * each one runs only when every earlier lookup found its view.
   */
  public static ActivityChatSettingsBinding bind(View rootView) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, null, true, 9641);
    if (proxyResult.isSupported) {
      return (ActivityChatSettingsBinding) proxyResult.result;
    }
    // id of the view looked up last, named in the error when it is missing
    int id = R.id.cb_remind;
    // findViewById searches rootView and all its descendants and returns null when no view has the
    // ID. Each cast is applied at once, so a view of the wrong class under a present ID throws
    // ClassCastException instead of the missing-view error.
    Switch cbRemind = (Switch) rootView.findViewById(R.id.cb_remind);
    if (cbRemind != null) {
      id = R.id.cb_top;
      Switch cbTop = (Switch) rootView.findViewById(R.id.cb_top);
      if (cbTop != null) {
        // Worked case: cb_remind and cb_top are found but cl_conversation_settings is not. id has
        // just been set to R.id.cl_conversation_settings, this check fails, every enclosing if
        // falls through because none has an else, and the code after the nest reports that ID.
        id = R.id.cl_conversation_settings;
        ConstraintLayout clConversationSettings = (ConstraintLayout) rootView
            .findViewById(R.id.cl_conversation_settings);
        if (clConversationSettings != null) {
          id = R.id.cl_exit_and_dissolve_group;
          ConstraintLayout clExitAndDissolveGroup = (ConstraintLayout) rootView
              .findViewById(R.id.cl_exit_and_dissolve_group);
          if (clExitAndDissolveGroup != null) {
            id = R.id.cl_group_application;
            ConstraintLayout clGroupApplication = (ConstraintLayout) rootView
                .findViewById(R.id.cl_group_application);
            if (clGroupApplication != null) {
              id = R.id.cl_group_info;
              ConstraintLayout clGroupInfo = (ConstraintLayout) rootView
                  .findViewById(R.id.cl_group_info);
              if (clGroupInfo != null) {
                id = R.id.cl_group_manage;
                ConstraintLayout clGroupManage = (ConstraintLayout) rootView
                    .findViewById(R.id.cl_group_manage);
                if (clGroupManage != null) {
                  id = R.id.cl_group_member;
                  ConstraintLayout clGroupMember = (ConstraintLayout) rootView
                      .findViewById(R.id.cl_group_member);
                  if (clGroupMember != null) {
                    id = R.id.cl_group_profile;
                    ConstraintLayout clGroupProfile = (ConstraintLayout) rootView
                        .findViewById(R.id.cl_group_profile);
                    if (clGroupProfile != null) {
                      id = R.id.cl_person_info;
                      ConstraintLayout clPersonInfo = (ConstraintLayout) rootView
                          .findViewById(R.id.cl_person_info);
                      if (clPersonInfo != null) {
                        id = R.id.cl_remind;
                        ConstraintLayout clRemind = (ConstraintLayout) rootView
                            .findViewById(R.id.cl_remind);
                        if (clRemind != null) {
                          id = R.id.cl_search;
                          ConstraintLayout clSearch = (ConstraintLayout) rootView
                              .findViewById(R.id.cl_search);
                          if (clSearch != null) {
                            id = R.id.cl_top;
                            ConstraintLayout clTop = (ConstraintLayout) rootView
                                .findViewById(R.id.cl_top);
                            if (clTop != null) {
                              id = R.id.divider2;
                              // divider2 is looked up as a plain View, so any view class under
                              // that ID is accepted; only its presence is checked. The same holds
                              // for line further down.
                              View divider2 = rootView.findViewById(R.id.divider2);
                              if (divider2 != null) {
                                id = R.id.gp_dissolve_group;
                                // Groups are found like any other view because a ConstraintLayout
                                // Group is itself a View that sits in the hierarchy.
                                Group gpDissolveGroup = (Group) rootView
                                    .findViewById(R.id.gp_dissolve_group);
                                if (gpDissolveGroup != null) {
                                  id = R.id.gp_group_chat;
                                  Group gpGroupChat = (Group) rootView
                                      .findViewById(R.id.gp_group_chat);
                                  if (gpGroupChat != null) {
                                    id = R.id.gp_single_chat;
                                    Group gpSingleChat = (Group) rootView
                                        .findViewById(R.id.gp_single_chat);
                                    if (gpSingleChat != null) {
                                      id = R.id.ic_group_info_goto;
                                      ImageView icGroupInfoGoto = (ImageView) rootView
                                          .findViewById(R.id.ic_group_info_goto);
                                      if (icGroupInfoGoto != null) {
                                        id = R.id.iv_create_group_chat;
                                        ImageView ivCreateGroupChat = (ImageView) rootView
                                            .findViewById(R.id.iv_create_group_chat);
                                        if (ivCreateGroupChat != null) {
                                          id = R.id.iv_group_head;
                                          RoundedImageView ivGroupHead = (RoundedImageView) rootView
                                              .findViewById(R.id.iv_group_head);
                                          if (ivGroupHead != null) {
                                            id = R.id.iv_person_head;
                                            RoundedImageView ivPersonHead = (RoundedImageView) rootView
                                                .findViewById(R.id.iv_person_head);
                                            if (ivPersonHead != null) {
                                              id = R.id.line;
                                              // line is needed only to pass the presence check; it
                                              // is handed to the constructor along with the rest.
                                              View line = rootView.findViewById(R.id.line);
                                              if (line != null) {
                                                id = R.id.rv_group_member;
                                                RecyclerView rvGroupMember = (RecyclerView) rootView
                                                    .findViewById(R.id.rv_group_member);
                                                if (rvGroupMember != null) {
                                                  id = R.id.title_bar;
                                                  SettingsTitleBar titleBar = (SettingsTitleBar) rootView
                                                      .findViewById(R.id.title_bar);
                                                  if (titleBar != null) {
                                                    id = R.id.tv_dissolve_group;
                                                    TextView tvDissolveGroup = (TextView) rootView
                                                        .findViewById(R.id.tv_dissolve_group);
                                                    if (tvDissolveGroup != null) {
                                                      id = R.id.tv_exit_group;
                                                      TextView tvExitGroup = (TextView) rootView
                                                          .findViewById(R.id.tv_exit_group);
                                                      if (tvExitGroup != null) {
                                                        id = R.id.tv_group_application;
                                                        TextView tvGroupApplication = (TextView) rootView
                                                            .findViewById(R.id.tv_group_application);
                                                        if (tvGroupApplication != null) {
                                                          id = R.id.tv_group_manage;
                                                          TextView tvGroupManage = (TextView) rootView
                                                              .findViewById(R.id.tv_group_manage);
                                                          if (tvGroupManage != null) {
                                                            id = R.id.tv_group_manage_goto;
                                                            // Cast to ImageView, so the view under
                                                            // R.id.tv_group_manage_goto must be an ImageView or
                                                            // a subclass of it.
                                                            ImageView tvGroupManageGoto = (ImageView) rootView
                                                                .findViewById(R.id.tv_group_manage_goto);
                                                            if (tvGroupManageGoto != null) {
                                                              id = R.id.tv_group_member;
                                                              TextView tvGroupMember = (TextView) rootView
                                                                  .findViewById(R.id.tv_group_member);
                                                              if (tvGroupMember != null) {
                                                                id = R.id.tv_group_name;
                                                                TextView tvGroupName = (TextView) rootView
                                                                    .findViewById(R.id.tv_group_name);
                                                                if (tvGroupName != null) {
                                                                  id = R.id.tv_group_type;
                                                                  TextView tvGroupType = (TextView) rootView
                                                                      .findViewById(R.id.tv_group_type);
                                                                  if (tvGroupType != null) {
                                                                    id = R.id.tv_member_count;
                                                                    TextView tvMemberCount = (TextView) rootView
                                                                        .findViewById(R.id.tv_member_count);
                                                                    if (tvMemberCount != null) {
                                                                      id = R.id.tv_person_name;
                                                                      TextView tvPersonName = (TextView) rootView
                                                                          .findViewById(R.id.tv_person_name);
                                                                      if (tvPersonName != null) {
                                                                        id = R.id.tv_remind;
                                                                        // The last three lookups, tv_remind, tv_search and
                                                                        // tv_top, are required like all the others even
                                                                        // though none of them is kept as a field.
                                                                        TextView tvRemind = (TextView) rootView
                                                                            .findViewById(R.id.tv_remind);
                                                                        if (tvRemind != null) {
                                                                          id = R.id.tv_search;
                                                                          TextView tvSearch = (TextView) rootView
                                                                              .findViewById(R.id.tv_search);
                                                                          if (tvSearch != null) {
                                                                            id = R.id.tv_top;
                                                                            TextView tvTop = (TextView) rootView
                                                                                .findViewById(R.id.tv_top);
                                                                            if (tvTop != null) {
                                                                              // Reached only when all thirty-seven lookups
                                                                              // returned non-null. The root is cast to
                                                                              // ConstraintLayout only here, and the arguments
                                                                              // follow the constructor's parameter order. Adding a
                                                                              // required view therefore means changing the lookup
                                                                              // chain, this call and the constructor together.
                                                                              return new ActivityChatSettingsBinding(
                                                                                  (ConstraintLayout) rootView,
                                                                                  cbRemind, cbTop,
                                                                                  clConversationSettings,
                                                                                  clExitAndDissolveGroup,
                                                                                  clGroupApplication,
                                                                                  clGroupInfo,
                                                                                  clGroupManage,
                                                                                  clGroupMember,
                                                                                  clGroupProfile,
                                                                                  clPersonInfo,
                                                                                  clRemind,
                                                                                  clSearch,
                                                                                  clTop, divider2,
                                                                                  gpDissolveGroup,
                                                                                  gpGroupChat,
                                                                                  gpSingleChat,
                                                                                  icGroupInfoGoto,
                                                                                  ivCreateGroupChat,
                                                                                  ivGroupHead,
                                                                                  ivPersonHead,
                                                                                  line,
                                                                                  rvGroupMember,
                                                                                  titleBar,
                                                                                  tvDissolveGroup,
                                                                                  tvExitGroup,
                                                                                  tvGroupApplication,
                                                                                  tvGroupManage,
                                                                                  tvGroupManageGoto,
                                                                                  tvGroupMember,
                                                                                  tvGroupName,
                                                                                  tvGroupType,
                                                                                  tvMemberCount,
                                                                                  tvPersonName,
                                                                                  tvRemind,
                                                                                  tvSearch, tvTop);
                                                                            }
                                                                          }
                                                                        }
                                                                      }
                                                                    }
                                                                  }
                                                                }
                                                              }
                                                            }
                                                          }
                                                        }
                                                      }
                                                    }
                                                  }
                                                }
                                              }
                                            }
                                          }
                                        }
                                      }
                                    }
                                  }
                                }
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // Reached only when some lookup returned null, and id then holds that lookup's ID.
    // getResourceName turns the integer into its full resource name, in the form package:id/entry,
    // so the message names the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is built in this case, so a caller never receives a binding with a null field
    // from bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
