/*
 * An empty Fragment subclass with no layout, fields or behavior of its own.
 */
package app.home;

import androidx.fragment.app.Fragment;

public class PlaceholderFragment extends Fragment {
}
