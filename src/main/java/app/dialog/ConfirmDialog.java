/*
 * Shows a two-button confirmation dialog from a custom layout. Callers set the title, the message
 * and each button's text and click listener through the setters. onCreate copies these fields into
 * the views once, when the dialog is first created, so values set after that do not reach the
 * screen.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.pelvovan.movieapplication.R;

public class ConfirmDialog extends Dialog {

    public String message;
    public String title;

    public String yesText;
    public String noText;

    public View.OnClickListener yesListener = null;
    public View.OnClickListener noListener = null;

    public ConfirmDialog(Context context) {
        super(context);
    }

    /**
     * The String parameter makes this an overload of Dialog.setTitle. A String argument binds here
     * and only stores the field that onCreate applies.
     */
    public void setTitle(String title) {
        this.title = title;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setYesButton(String text, View.OnClickListener listener) {
        yesText = text;
        yesListener = listener;
    }

    public void setNoButton(String text, View.OnClickListener listener) {
        noText = text;
        noListener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // The feature request has to come before setContentView, because the window rejects
        // feature changes once content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The transparent window background lets the layout's own shape and padding show instead
        // of the default dialog frame.
        this.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        this.setContentView(R.layout.custom_dialog);

        TextView titleView = findViewById(R.id.dialog_title);
        TextView messageView = findViewById(R.id.dialog_message);
        TextView yesButton = findViewById(R.id.button_yes);
        TextView noButton = findViewById(R.id.button_no);

        // The dialog does not dismiss itself on a click, so any closing is left to the listener
        // that was passed in.
        noButton.setOnClickListener(noListener);
        noButton.setText(noText);

        titleView.setText(title);
        messageView.setText(message);

        yesButton.setOnClickListener(yesListener);
        yesButton.setText(yesText);
    }
}
