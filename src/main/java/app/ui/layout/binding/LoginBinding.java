package app.ui.layout.binding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Binding for the login screen. It keeps inputs, buttons, the checkbox and some labels. Other
 * passed views are dropped.
 */
public final class LoginBinding {
  public final ConstraintLayout rootView;

  public final Button submitButton;

  public final TextView titleText;

  public final Button cancelButton;

  public final CardView card;

  public final View divider;

  public final EditText emailInput;

  public final EditText passwordInput;

  public final TextView forgotText;

  public final CheckBox rememberCheck;

  // Views that get no field of their own are passed in but not kept.
  public LoginBinding(@NonNull ConstraintLayout rootView, @NonNull Button submitButton,
      @NonNull TextView titleText, @NonNull Button cancelButton, @NonNull CardView card,
      @NonNull CardView innerCard, @NonNull ConstraintLayout contentLayout,
      @NonNull View divider, @NonNull EditText emailInput, @NonNull EditText passwordInput,
      @NonNull TextView labelText, @NonNull TextView captionText,
      @NonNull TextView forgotText, @NonNull TextView detailText, @NonNull TextView noteText,
      @NonNull TextView infoText, @NonNull TextView extraText, @NonNull LinearLayout extraLayout,
      @NonNull ConstraintLayout innerLayout, @NonNull CheckBox rememberCheck) {
    // labelText through extraText are adjacent TextView parameters. Swapping two still compiles
    // and silently binds the wrong text view, so callers must keep this order.
    this.rootView = rootView;
    this.submitButton = submitButton;
    this.titleText = titleText;
    this.cancelButton = cancelButton;
    this.card = card;
    this.divider = divider;
    this.emailInput = emailInput;
    this.passwordInput = passwordInput;
    this.forgotText = forgotText;
    this.rememberCheck = rememberCheck;
  }

}
