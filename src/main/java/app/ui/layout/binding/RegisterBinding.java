/*
 * Gives typed access to the views of the fragment_register form. bind casts the root to a
 * ConstraintLayout, fetches each id with findViewById and passes the views to the constructor,
 * which keeps the register and sign-in controls, the divider and the four EditText inputs and
 * drops the card, inner layout and labels.
 */
package app.ui.layout.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelvovan.movieapplication.R;

public final class RegisterBinding {
  public final ConstraintLayout rootView;

  /**
   * Taken from button_register; signinButton comes from button_signin and is a TextView, not a
   * Button.
   */
  public final Button registerButton;

  public final TextView signinButton;

  public final View divider;

  public final EditText nameInput;

  public final EditText emailInput;

  public final EditText passwordInput;

  /**
   * Filled from edit_confirm_password; it is one of four adjacent EditText parameters, so swapping
   * two of them in bind would still compile.
   */
  public final EditText confirmInput;

  // Views that get no field of their own are passed in but not kept.
  public RegisterBinding(@NonNull ConstraintLayout rootView, @NonNull Button registerButton,
      @NonNull TextView signinButton, @NonNull CardView registerCard,
      @NonNull ConstraintLayout registerLayout, @NonNull View divider,
      @NonNull EditText nameInput,
      @NonNull EditText emailInput, @NonNull EditText passwordInput,
      @NonNull EditText confirmInput, @NonNull TextView registerLabel,
      @NonNull TextView nameLabel, @NonNull TextView emailLabel, @NonNull TextView passwordLabel,
      @NonNull TextView confirmPasswordLabel, @NonNull TextView signinLabel,
      @NonNull ConstraintLayout rootLayout) {
    this.rootView = rootView;
    this.registerButton = registerButton;
    this.signinButton = signinButton;
    this.divider = divider;
    this.nameInput = nameInput;
    this.emailInput = emailInput;
    this.passwordInput = passwordInput;
    this.confirmInput = confirmInput;
  }

  /** Binds the views of fragment_register, whose root also fills the last slot. */
  @NonNull
  public static RegisterBinding bind(@NonNull View rootView) {
    // A root that is not a ConstraintLayout throws ClassCastException here, before any lookup.
    ConstraintLayout root = (ConstraintLayout) rootView;
    // Each findViewById result takes the type of its parameter slot, so a card_register that is
    // not a CardView throws ClassCastException at that argument.
    return new RegisterBinding(root, root.findViewById(R.id.button_register),
        root.findViewById(R.id.button_signin), root.findViewById(R.id.card_register),
        root.findViewById(R.id.constraint_register), root.findViewById(R.id.divider),
        root.findViewById(R.id.edit_name), root.findViewById(R.id.edit_email),
        root.findViewById(R.id.edit_password), root.findViewById(R.id.edit_confirm_password),
        root.findViewById(R.id.label_register), root.findViewById(R.id.label_name),
        root.findViewById(R.id.label_email), root.findViewById(R.id.label_password),
        root.findViewById(R.id.label_confirm_password), root.findViewById(R.id.label_signin), root);
  }

}
