/*
 * Builds the login screen's view and the binding its presenter works with. createView inflates
 * fragment_login and looks up every view the binding needs. It then either stores a LoginBinding
 * and returns the root, or throws an exception naming the first view it could not find.
 * createPresenter hands the activity and that binding to a new LoginPresenter, so it depends on
 * createView having succeeded first.
 */
package login;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelvovan.movieapplication.R;
import com.pelvovan.movieapplication.data.base.BasePresenter;
import com.pelvovan.movieapplication.ui.registerlogin.login.LoginPresenter;

import ui.base.BaseFragment;
import app.ui.layout.binding.LoginBinding;

public class LoginFragment extends BaseFragment {

    /**
     * This is null until createView completes, and each successful createView replaces it with a
     * new binding.
     */
    public LoginBinding binding;

    @Override
    public void initViews() {

    }

    @Override
    public void loadData() {

    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        // attachToRoot is false, so the view is not added to the container here and is returned
        // instead.
        View rootView = inflater.inflate(R.layout.fragment_login, container, false);
        // Each required view is looked up in turn; the first missing one is reported by its resource name
        int missingId = R.id.button_login;
        Button loginButton = rootView.findViewById(R.id.button_login);
        // Each nested level runs only if every earlier view was found, so no later lookup runs
        // after a failure.
        if (loginButton != null) {
            missingId = R.id.button_signup;
            TextView signupButton = rootView.findViewById(R.id.button_signup);
            if (signupButton != null) {
                missingId = R.id.button_skip;
                Button skipButton = rootView.findViewById(R.id.button_skip);
                if (skipButton != null) {
                    missingId = R.id.card_google_login;
                    CardView googleLoginCard = rootView.findViewById(R.id.card_google_login);
                    if (googleLoginCard != null) {
                        missingId = R.id.card_image;
                        CardView imageCard = rootView.findViewById(R.id.card_image);
                        if (imageCard != null) {
                            missingId = R.id.constraint_wellcome;
                            ConstraintLayout welcomeLayout = rootView.findViewById(R.id.constraint_wellcome);
                            if (welcomeLayout != null) {
                                missingId = R.id.divider;
                                View divider = rootView.findViewById(R.id.divider);
                                if (divider != null) {
                                    missingId = R.id.edit_email;
                                    EditText emailInput = rootView.findViewById(R.id.edit_email);
                                    if (emailInput != null) {
                                        missingId = R.id.edit_password;
                                        EditText passwordInput = rootView.findViewById(R.id.edit_password);
                                        if (passwordInput != null) {
                                            missingId = R.id.label_desc;
                                            TextView descLabel = rootView.findViewById(R.id.label_desc);
                                            if (descLabel != null) {
                                                missingId = R.id.label_email;
                                                TextView emailLabel = rootView.findViewById(R.id.label_email);
                                                if (emailLabel != null) {
                                                    missingId = R.id.label_forgot_password;
                                                    TextView forgotPasswordLabel = rootView.findViewById(R.id.label_forgot_password);
                                                    if (forgotPasswordLabel != null) {
                                                        missingId = R.id.label_password;
                                                        TextView passwordLabel = rootView.findViewById(R.id.label_password);
                                                        if (passwordLabel != null) {
                                                            missingId = R.id.label_save_username;
                                                            TextView saveUsernameLabel = rootView.findViewById(R.id.label_save_username);
                                                            if (saveUsernameLabel != null) {
                                                                missingId = R.id.label_signup;
                                                                TextView signupLabel = rootView.findViewById(R.id.label_signup);
                                                                if (signupLabel != null) {
                                                                    missingId = R.id.label_wellcome;
                                                                    TextView welcomeLabel = rootView.findViewById(R.id.label_wellcome);
                                                                    if (welcomeLabel != null) {
                                                                        missingId = R.id.login_button_holder;
                                                                        LinearLayout loginButtonHolder = rootView.findViewById(R.id.login_button_holder);
                                                                        if (loginButtonHolder != null) {
                                                                            // The cast requires the layout's root to be a
                                                                            // ConstraintLayout. Any other root type throws
                                                                            // ClassCastException here rather than the
                                                                            // missing-view error.
                                                                            ConstraintLayout rootLayout = (ConstraintLayout) rootView;
                                                                            // save_username is looked up after the cast. Unlike
                                                                            // the others, its id is assigned to missingId only
                                                                            // after its lookup has returned null.
                                                                            CheckBox rememberCheck = rootView.findViewById(R.id.save_username);
                                                                            if (rememberCheck != null) {
                                                                                // The argument order must match LoginBinding's
                                                                                // constructor, and several slots share a type, so a
                                                                                // swap would still compile. rootLayout fills two of
                                                                                // the argument positions.
                                                                                binding = new LoginBinding(rootLayout, loginButton, signupButton, skipButton,
                                                                                        googleLoginCard, imageCard, welcomeLayout, divider, emailInput,
                                                                                        passwordInput, descLabel, emailLabel, forgotPasswordLabel, passwordLabel,
                                                                                        saveUsernameLabel, signupLabel, welcomeLabel, loginButtonHolder, rootLayout,
                                                                                        rememberCheck);
                                                                                // This is the same object as rootView, returned with
                                                                                // its cast type.
                                                                                return rootLayout;
                                                                            }
                                                                            missingId = R.id.save_username;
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
        // getResourceName gives the full name in package:type/name form, so for R.id.button_skip
        // the message ends in "id/button_skip".
        String resourceName = rootView.getResources().getResourceName(missingId);
        // Throwing here makes a layout that lacks any required view fail as soon as the view is
        // created, instead of on later use.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void releaseViews() {

    }

    @Override
    public BasePresenter createPresenter() {
        // requireActivity throws IllegalStateException if the fragment is not attached. binding is
        // whatever the last successful createView stored, or null if none has run.
        return new LoginPresenter(requireActivity(), binding);
    }
}
