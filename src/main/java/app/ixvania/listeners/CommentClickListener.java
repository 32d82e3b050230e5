/*
 * Handles the comment button. Users who chose to skip login are sent to the login/register screen
 * with a toast. Everyone else gets a bottom-anchored comment dialog whose send icon is wired to
 * SeriesCommentSubmitListener, which receives the text box and the dialog.
 */
package app.ixvania.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.pelvovan.movieapplication.R;
import com.pelvovan.movieapplication.ui.ixvania.IxvaNiaPresenter;
import com.pelvovan.movieapplication.ui.registerlogin.LoginRegisterActivity;

import app.ads.PreferenceHelper;

import java.util.Objects;

public class CommentClickListener implements View.OnClickListener {
    public final IxvaNiaPresenter presenter;

    public CommentClickListener(IxvaNiaPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View view) {
        // Only the exact value SKIP leads to the login screen; an unset LOGIN_OR_SKIP reads as
        // empty and opens the dialog.
        if (PreferenceHelper.getInstance(presenter.activity).preferences.getString("LOGIN_OR_SKIP", "").equals("SKIP")) {
            presenter.activity.startActivity(new Intent(presenter.activity, LoginRegisterActivity.class));
            Toast.makeText(presenter.activity, "Please login to comment this movies", Toast.LENGTH_SHORT).show();
        } else {
            Dialog dialog = new Dialog(presenter.activity);
            // This must come before setContentView, because window features cannot be requested
            // once content is set.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_comment);
            // The width fills the screen and the height wraps the content. The keyboard is asked
            // to appear at once so the user can start typing.
            Objects.requireNonNull(dialog.getWindow()).setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            Window window = dialog.getWindow();
            WindowManager.LayoutParams attributes = window.getAttributes();
            // Pins the dialog to the bottom edge and clears the dim flag so the screen behind it
            // stays undimmed.
            attributes.gravity = Gravity.BOTTOM;
            attributes.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            window.setAttributes(attributes);

            EditText commentText = dialog.findViewById(R.id.send_comment_text);

            dialog.findViewById(R.id.image_send).setOnClickListener(new SeriesCommentSubmitListener(presenter, commentText, dialog));
            dialog.show();
        }
    }
}
