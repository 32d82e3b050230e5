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

  public final TextView signupButton;

  public final Button skipButton;

  public final CardView googleLoginCard;

  public final View divider;

  public final EditText emailInput;

  public final EditText passwordInput;

  public final TextView forgotText;

  public final CheckBox rememberCheck;

  // Views that get no field of their own are passed in but not kept.
  public LoginBinding(@NonNull ConstraintLayout rootView, @NonNull Button submitButton,
      @NonNull TextView signupButton, @NonNull Button skipButton, @NonNull CardView googleLoginCard,
      @NonNull CardView imageCard, @NonNull ConstraintLayout welcomeLayout,
      @NonNull View divider, @NonNull EditText emailInput, @NonNull EditText passwordInput,
      @NonNull TextView descLabel, @NonNull TextView emailLabel,
      @NonNull TextView forgotText, @NonNull TextView passwordLabel, @NonNull TextView saveUsernameLabel,
      @NonNull TextView signupLabel, @NonNull TextView welcomeLabel, @NonNull LinearLayout loginButtonHolder,
      @NonNull ConstraintLayout rootLayout, @NonNull CheckBox rememberCheck) {
    // descLabel through welcomeLabel are adjacent TextView parameters. Swapping two still compiles
    // and silently binds the wrong text view, so callers must keep this order.
    this.rootView = rootView;
    this.submitButton = submitButton;
    this.signupButton = signupButton;
    this.skipButton = skipButton;
    this.googleLoginCard = googleLoginCard;
    this.divider = divider;
    this.emailInput = emailInput;
    this.passwordInput = passwordInput;
    this.forgotText = forgotText;
    this.rememberCheck = rememberCheck;
  }

}
