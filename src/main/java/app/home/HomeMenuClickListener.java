/*
 * Runs the action of one side-menu entry, fixed by the menuId given at construction. Every click
 * first closes the drawer. The switch then opens the home page, a movie list, the profile editor,
 * a share sheet, the store page, the developer page or the privacy dialog.
 */
package app.home;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.pelvovan.movieapplication.R;
import app.editprofile.EditProfileFragment;
import privacy.PrivacyDialogFragment;
import app.ads.AppState;
import com.pelvovan.movieapplication.ui.activity.ActivityMovieList;
import com.pelvovan.movieapplication.ui.home.HomePresenter;
import com.pelvovan.movieapplication.ui.main.MainActivity;

import androidx.fragment.app.DialogFragment;

public class HomeMenuClickListener implements View.OnClickListener
{
    public final HomePresenter presenter;
    public final int menuId;

    @Override // View.OnClickListener
    public void onClick(View view)
    {
        DialogFragment fragment;
        Intent intent;
        HomePresenter.drawer.closeMenu(true);
        switch (menuId) {
            case R.id.menu_home:
                // The cast requires that this listener is used from MainActivity.
                MainActivity mainActivity = (MainActivity) presenter.activity;
                mainActivity.binding.pager.setCurrentItem(0);
                break;
            case R.id.menu_popular:
                // The Intent carries no extras, so the list to show travels in these static
                // fields, which must be set before startActivity.
                AppState.listIdentifier = "Popular Movie";
                ActivityMovieList.listType = "OTHER";
                presenter.activity.startActivity(new Intent(
                        presenter.activity, ActivityMovieList.class));
                break;
            case R.id.menu_latest:
                AppState.listIdentifier = "Latest Movie";
                ActivityMovieList.listType = "OTHER";
                presenter.activity.startActivity(new Intent(
                        presenter.activity, ActivityMovieList.class));
                break;
            case R.id.menu_change_profile:
                // The profile editor opens as a dialog over the current screen, under an empty
                // tag.
                fragment = new EditProfileFragment();
                fragment.show(presenter.fragmentManager, "");
                break;
            case R.id.menu_share:
                // A plain-text ACTION_SEND lets the user pick any sharing app. The text joins a
                // fixed message, the app name and a store address built from this package name.
                intent = new Intent();
                intent.setAction("android.intent.action.SEND");
                intent.putExtra("android.intent.extra.TEXT",
                        "\u0421\u043a\u0430\u0447\u0430\u0439 " + presenter.activity.getString(R.string.app_name) +
                                " \u0442\u0443\u0442: \nhttps://play.google" +
                                ".com/store/apps/details?id=" +
                                presenter.activity.getPackageName());
                intent.setType("text/plain");
                presenter.activity.startActivity(intent);
                break;
            case R.id.menu_rate:
                // Opens the store listing of this very package, so it follows whatever application
                // ID the build uses.
                presenter.activity.startActivity(
                    new Intent("android.intent.action.VIEW", Uri.parse(
                               "https://play.google.com/store/apps/details?id=" + 
                               presenter.activity.getPackageName())));
                break;
            case R.id.menu_more:
                // The developer page ID comes from the play_developer_id string resource.
                intent = new Intent("android.intent.action.VIEW",
                        Uri.parse("https://play.google" +
                                ".com/store/apps/dev?id=" +
                                presenter.activity.getString(R.string.play_developer_id)));
                presenter.activity.startActivity(intent);
                break;
            // As the last case this needs no break; any other menuId does nothing beyond closing
            // the drawer.
            case R.id.menu_privacy:
                HomePresenter.drawer.closeMenu(true);
                fragment = new PrivacyDialogFragment();
                // The style is set before the dialog is shown.
                fragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
                fragment.show(presenter.fragmentManager, "fragmentPrivacy");
        }
    }

    /**
     * menuId should be one of the R.id menu constants handled in onClick.
     */
    public HomeMenuClickListener(HomePresenter presenter, int menuId)
    {
        this.presenter = presenter;
        this.menuId = menuId;
    }
}
