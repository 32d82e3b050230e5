package privacy;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.pelvovan.movieapplication.R;

import app.ads.AppState;

/**
 * Dialog that shows AppState.privacyPolicy as its text, with no title bar and a transparent background.
 */
public class PrivacyDialogFragment extends DialogFragment {

    public TextView descriptionView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        android.app.Dialog dialog = getDialog();
        // The no-title feature has to be requested before the window gets its content, so this
        // stays ahead of the inflate.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow()
                .setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Full width, and height wrapped to the layout's content.
        dialog.getWindow()
                .setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Taps outside the dialog do not close it. Back can still cancel it.
        dialog.setCanceledOnTouchOutside(false);
        return inflater.inflate(R.layout.fragment_privacy, container);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        descriptionView = view.findViewById(R.id.aboutDescription);
        // The policy is parsed as HTML, so any markup in it is rendered rather than shown literally.
        descriptionView.setText(Html.fromHtml(AppState.privacyPolicy));
    }
}
