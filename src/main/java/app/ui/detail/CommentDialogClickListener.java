/*
 * Opens the comment dialog on the detail screen, or sends the user to log in. If the LOGIN_OR_SKIP
 * preference is SKIP, it starts LoginRegisterActivity and shows a toast. Otherwise it builds a
 * full-width, bottom-anchored dialog whose send icon gets a CommentSubmitListener holding the
 * presenter, the dialog's text field and the dialog itself.
 */
package app.ui.detail;

import android.app.Dialog;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.Toast;

import com.pelvovan.movieapplication.R;
import com.pelvovan.movieapplication.ui.detail.DetailPresenter;
import com.pelvovan.movieapplication.ui.registerlogin.LoginRegisterActivity;

import app.ads.PreferenceHelper;

import java.util.Objects;

public class CommentDialogClickListener implements View.OnClickListener {
    public final DetailPresenter presenter;

    public void onClick(View v) {
        // Only the exact value SKIP takes the login path. A missing preference reads as an empty
        // string and opens the dialog.
        if(PreferenceHelper.getInstance(presenter.activity).preferences.getString("LOGIN_OR_SKIP", "").equals("SKIP")){
            presenter.activity.startActivity(new Intent(presenter.activity, LoginRegisterActivity.class));
            Toast.makeText(presenter.activity, "Please login to comment this movies", Toast.LENGTH_SHORT).show();
        }else {
            Dialog dialog = new Dialog(presenter.activity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_comment);
            Window window = dialog.getWindow();
            // Throws NullPointerException at once if the dialog has no window, before any layout
            // call is made on it.
            Objects.requireNonNull(window);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Asks for the soft keyboard to be shown when the dialog window gets focus, so typing
            // can start without a tap.
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            // Pin the dialog to the bottom without dimming the screen behind it
            Window dialogWindow = dialog.getWindow();
            WindowManager.LayoutParams attributes = dialogWindow.getAttributes();
            attributes.gravity = Gravity.BOTTOM;
            // The bitmask clear drops only the dim flag and leaves the window's other flags as
            // they were.
            attributes.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            dialogWindow.setAttributes(attributes);
            // The lookups come after setContentView, since before that the dialog has no views to
            // find.
            EditText commentInput = dialog.findViewById(R.id.send_comment_text);
            dialog.findViewById(R.id.image_send).setOnClickListener(new CommentSubmitListener(presenter, commentInput, dialog));
            dialog.show();
        }
    }

    public CommentDialogClickListener(DetailPresenter presenter) {
        this.presenter = presenter;
    }
}
