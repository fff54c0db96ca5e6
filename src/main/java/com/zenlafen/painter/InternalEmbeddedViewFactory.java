/*
 * Creates and configures embedded Android views, and only the name "input" produces one, an
 * EditText. createView builds the view, attaches a listener that reports every text change to the
 * bound manager, and records the view by id. updateProps later finds that entry by id and applies
 * one named string property to it. bindViewManager must run before createView, because the context
 * of the view and the text notifications both come through mViewManager.
 */
package com.zenlafen.painter;

import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;

public class InternalEmbeddedViewFactory {
  public class ViewInfo {
    public String mName;
    public View mView;

    public ViewInfo(String name, View view) {
      mName = name;
      mView = view;
    }
  }

  private EmbeddedViewManager mViewManager;
  /**
   * Keyed by view id. The stored name lets updateProps send each property to the handler for that
   * kind of view.
   */
  private SparseArray<ViewInfo> mViewQueue;

  public InternalEmbeddedViewFactory() {
    mViewQueue = new SparseArray<>();
  }

  private int convertInputType(String type) {
    if (type.equals("number")) {
      return InputType.TYPE_CLASS_NUMBER;
    } else if (type.equals("text")) {
      return InputType.TYPE_CLASS_TEXT;
    } else if (type.equals("multitext")) {
      return InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE;
    }
    // Any string not matched above falls through to the phone class. For example, "email" gives
    // TYPE_CLASS_PHONE.
    return InputType.TYPE_CLASS_PHONE;
  }

  private int convertInputGravity(String gravity) {
    if (gravity.equals("top")) {
      return Gravity.TOP;
    }
    else if (gravity.equals("center")) {
      return Gravity.CENTER;
    }
    else if (gravity.equals("bottom")) {
      return Gravity.BOTTOM;
    }
    else if (gravity.equals("left")) {
      return Gravity.CENTER_VERTICAL | Gravity.LEFT;
    }
    // Any unmatched string, such as "right", gives Gravity.LEFT alone, while "left" also centres
    // the text vertically.
    return Gravity.LEFT;
  }

  private void addInputListener(final int viewId, EditText view) {
    view.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Sends the whole current text after every edit, not just the range that changed.
        mViewManager.notifyViewEvents(viewId, "textchanged", s.toString());
      }

      @Override
      public void afterTextChanged(Editable s) {

      }
    });
  }

  private void processInputProperty(int viewId, String key, String value) {
    ViewInfo vf = mViewQueue.get(viewId);
    // updateProps checks for a non-null entry named "input" before calling this, which keeps the
    // lookup and the cast valid.
    EditText view = (EditText)(vf.mView);
    // Keys not listed below are ignored silently.
    switch (key) {
      case "inputtextvalue": {
        view.setText(value);
        break;
      }
      case "inputhint": {
        view.setHint(value);
        break;
      }
      case "inputtextsize": {
        // The value is in TextView's default unit (sp). A non-numeric string makes parseFloat
        // throw NumberFormatException.
        view.setTextSize(Float.parseFloat(value));
        break;
      }
      case "inputgravity": {
        view.setGravity(convertInputGravity(value));
        break;
      }
      case "inputtype": {
        view.setInputType(convertInputType(value));
        break;
      }
    }
  }

  public void bindViewManager(EmbeddedViewManager viewManager) {
    mViewManager = viewManager;
  }

  /**
   * Returns null for any name other than "input", and in that case nothing is recorded.
   */
  public View createView(String name, int viewId) {
    EditText editText = null;
    switch (name) {
      case "input": {
        Log.e("InternalEmbeddedViewFactory", "create view:" + name);
        editText = new EditText(mViewManager.getContext());
        editText.setPadding(10, 2, 10, 2);
        editText.setBackground(null);
        editText.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        addInputListener(viewId, editText);
      } break;
    }

    if (editText != null) {
      ViewInfo vf = new ViewInfo(name, editText);
      mViewQueue.put(viewId, vf);
    }

    return editText;
  }

  public View getView(int viewId) {
    ViewInfo vf = mViewQueue.get(viewId);
    if (vf == null) {
      return null;
    }
    return vf.mView;
  }

  public void updateProps(int viewId, String key, String value) {
    // Ids with no recorded view are ignored.
    Log.e("painterdev", "id:" + viewId + ",key:" + key + ",value:" + value);
    ViewInfo vf = mViewQueue.get(viewId);
    if (vf == null) {
      return;
    }

    if (vf.mName.equals("input")) {
      processInputProperty(viewId, key, value);
    }
  }

  public void  onViewReleased(int viewId) {

  }
}
