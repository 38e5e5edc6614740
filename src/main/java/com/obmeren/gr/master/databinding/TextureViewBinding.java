/*
 * Inflates the texture_view layout directly into a given parent and then binds against that
 * parent. As a result, the binding's root is the parent itself, not a view of its own. The layout
 * supplies a TextureView with id texture_view, which bind resolves.
 */
package com.obmeren.gr.master.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.obmeren.gr.master.R;

import java.util.Objects;

public final class TextureViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextureView textureView;

  private TextureViewBinding(@NonNull View rootView, @NonNull TextureView textureView) {
    this.rootView = rootView;
    this.textureView = textureView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TextureViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // There is no overload without a parent, because the inflated content must go into one. A null
    // parent fails here with the message "parent", before any inflation happens.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate adds the inflated content to parent, because parent is non-null.
    inflater.inflate(R.layout.texture_view, parent);
    // bind is called on parent, not on the inflated result, so getRoot returns the parent and
    // texture_view is searched under it.
    return bind(parent);
  }

  @NonNull
  public static TextureViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.texture_view;
      TextureView textureView = rootView.findViewById(id);
      if (textureView == null) {
        break missingId;
      }

      // rootView is kept as a plain View with no cast, so bind accepts any view whose subtree
      // holds the TextureView.
      return new TextureViewBinding(rootView, textureView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
