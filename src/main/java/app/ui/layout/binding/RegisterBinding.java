package app.ui.layout.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Binding for the registration screen. It keeps the four inputs, back button, title and divider.
 */
public final class RegisterBinding {
  public final ConstraintLayout rootView;

  public final Button backButton;

  public final TextView titleText;

  public final View divider;

  public final EditText nameInput;

  public final EditText emailInput;

  public final EditText passwordInput;

  public final EditText confirmInput;

  // Views that get no field of their own are passed in but not kept.
  public RegisterBinding(@NonNull ConstraintLayout rootView, @NonNull Button backButton,
      @NonNull TextView titleText, @NonNull CardView card,
      @NonNull ConstraintLayout contentLayout, @NonNull View divider,
      @NonNull EditText nameInput,
      @NonNull EditText emailInput, @NonNull EditText passwordInput,
      @NonNull EditText confirmInput, @NonNull TextView labelText,
      @NonNull TextView captionText, @NonNull TextView detailText, @NonNull TextView noteText,
      @NonNull TextView infoText, @NonNull TextView extraText,
      @NonNull ConstraintLayout innerLayout) {
    // The run of TextView parameters after confirmInput is easy to misorder. Only views that are
    // stored here can be reached afterwards.
    this.rootView = rootView;
    this.backButton = backButton;
    this.titleText = titleText;
    this.divider = divider;
    this.nameInput = nameInput;
    this.emailInput = emailInput;
    this.passwordInput = passwordInput;
    this.confirmInput = confirmInput;
  }

}
