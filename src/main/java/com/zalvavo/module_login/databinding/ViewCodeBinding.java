/*
 * Binds an EditText, a FrameLayout and six TextViews of the view_code layout, which is inflated
 * directly into a parent the caller supplies. Because the layout is attached to that parent, the
 * parent itself becomes the root, and bind searches it for every id. A missing id stops binding
 * with a NullPointerException that names it.
 */
package com.zalvavo.module_login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zalvavo.module_login.R;

import java.util.Objects;

public final class ViewCodeBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final EditText ed;

  @NonNull
  public final TextView five;

  @NonNull
  public final TextView four;

  @NonNull
  public final FrameLayout line;

  @NonNull
  public final TextView one;

  @NonNull
  public final TextView six;

  @NonNull
  public final TextView three;

  @NonNull
  public final TextView two;

  private ViewCodeBinding(@NonNull View rootView, @NonNull EditText ed, @NonNull TextView five,
      @NonNull TextView four, @NonNull FrameLayout line, @NonNull TextView one,
      @NonNull TextView six, @NonNull TextView three, @NonNull TextView two) {
    this.rootView = rootView;
    this.ed = ed;
    this.five = five;
    this.four = four;
    this.line = line;
    this.one = one;
    this.six = six;
    this.three = three;
    this.two = two;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCodeBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Fails fast with a NullPointerException whose message is "parent", since bind below searches
    // the parent itself.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the layout's views to parent; its return value is ignored
    // because bind works on parent directly.
    inflater.inflate(R.layout.view_code, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewCodeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Lookups follow field order ed, five, four, line, one, six, three, two rather than numeric
      // order; if one and two are both missing, one is reported because it is checked first.
      id = R.id.ed;
      EditText ed = rootView.findViewById(id);
      if (ed == null) {
        break missingId;
      }

      id = R.id.five;
      TextView five = rootView.findViewById(id);
      if (five == null) {
        break missingId;
      }

      id = R.id.four;
      TextView four = rootView.findViewById(id);
      if (four == null) {
        break missingId;
      }

      id = R.id.line;
      FrameLayout line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.one;
      TextView one = rootView.findViewById(id);
      if (one == null) {
        break missingId;
      }

      id = R.id.six;
      TextView six = rootView.findViewById(id);
      if (six == null) {
        break missingId;
      }

      id = R.id.three;
      TextView three = rootView.findViewById(id);
      if (three == null) {
        break missingId;
      }

      id = R.id.two;
      TextView two = rootView.findViewById(id);
      if (two == null) {
        break missingId;
      }

      // No cast is needed, since the root is kept as a plain View.
      return new ViewCodeBinding(rootView, ed, five, four, line, one, six, three, two);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
