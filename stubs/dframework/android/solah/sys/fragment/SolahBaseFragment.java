// Stand-in for the screen ("paper") framework dframework.android.solah, which no registry serves: the plain fragment base.
package dframework.android.solah.sys.fragment;

import androidx.fragment.app.Fragment;

public class SolahBaseFragment extends Fragment {
}
