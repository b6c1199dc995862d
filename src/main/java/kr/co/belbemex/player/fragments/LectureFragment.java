/*
 * Lists the downloaded files of one course, read from ContentsDatabase2 by the site, user and
 * course IDs of the last LectureFragmentIntent received. The adapter is created in the constructor
 * so onNewIntent can fill it before any view exists, and onCreateView attaches it to the
 * RecyclerView once. Each row shows the lecture name, a video or audio icon and a length.
 */
package kr.co.belbemex.player.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import dframework.android.solah.sys.SolahActivity;
import dframework.android.solah.sys.fragment.SolahFragment;
import dframework.android.solah.sys.intent.SolahIntent;

import kr.co.belbemex.player.R;
import kr.co.belbemex.player.databinding.FragmentLectureBinding;
import kr.co.belbemex.player.databinding.RowLectureBinding;
import kr.ixtevio.lib.widgets.recyclerview.DividerItemDecoration;
import kr.ixtevio.lib.widgets.recyclerview.RecyclerViewAdapter;
import kr.ixtevio.lib.widgets.recyclerview.RecyclerViewHolder;
import kr.ixtevio.lib.widgets.recyclerview.RecyclerViewItem;
import kr.ixtevio.lib.zoneplayer.gui.download.ContentsDatabase2;
import kr.ixtevio.lib.zoneplayer.interfaces.ZoneDownloadData;
import kr.ixtevio.lib.zoneplayer.service.fragments.intent.LectureFragmentIntent;

/**
 * Lists the downloaded lectures of the course it was opened with.
 */
public class LectureFragment extends SolahFragment {

	public static LectureFragmentIntent build(SolahActivity solahActivity) {
		return new LectureFragmentIntent(solahActivity, LectureFragment.class);
	}

	/**
	 * Kept across intents: an intent of another type leaves the last lecture intent in place, and
	 * the list is reloaded either way.
	 */
	private LectureFragmentIntent mLectureIntent = null;

	private FragmentLectureBinding mBinding = null;

	private RecyclerViewAdapter mAdapter = null;

	public LectureFragment(SolahActivity solahActivity) {
		super(solahActivity);

		// The factory inflates one RowLectureBinding per holder; each holder keeps it, so bind
		// only sets text and images.
		mAdapter = new RecyclerViewAdapter(this, (adapter, parent, viewType) -> new Holder(adapter,
				RowLectureBinding.inflate(LayoutInflater.from(adapter.getSolahActivity()), parent, false), viewType));
	}

	@Override
	public void onNewIntent(SolahIntent solahIntent) {
		super.onNewIntent(solahIntent);

		if (solahIntent instanceof LectureFragmentIntent) {
			mLectureIntent = (LectureFragmentIntent) solahIntent;
		}
		drawList();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		if (mBinding == null) {
			mBinding = FragmentLectureBinding.inflate(inflater, container, false);
			mBinding.rvLecture.addItemDecoration(new DividerItemDecoration(getSolahActivity()));
			mBinding.rvLecture.setLayoutManager(new LinearLayoutManager(getSolahActivity()));
			mBinding.rvLecture.setAdapter(mAdapter);
		}
		return mBinding.getRoot();
	}

	@Override
	public boolean onBackPressed() {
		return true;
	}

	/**
	 * Rebuilds the whole list: clear, one item per stored file, then a full refresh. With no
	 * lecture intent yet the list ends up empty.
	 */
	private void drawList() {
		mAdapter.clear();

		if (mLectureIntent != null) {
			for (ZoneDownloadData data : ContentsDatabase2.getInstance(getSolahActivity()).getFileInfoByCourseID(
					mLectureIntent.getSiteId(), mLectureIntent.getUserId(), mLectureIntent.getCourseId())) {
				mAdapter.addItem(new RecyclerViewItem(data));
			}
		}
		mAdapter.notifyDataSetChanged();
	}

	/**
	 * Duration in seconds as mm:ss, or h:mm:ss from an hour on.
	 */
	private static String formatDuration(long seconds) {
		// Examples: 3725 gives 1:02:05 and 125 gives 02:05; below an hour the minutes are not
		// split further, so 3599 gives 59:59.
		return seconds >= 3600 ? String.format("%d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60)
				: String.format("%02d:%02d", seconds / 60, seconds % 60);
	}

	public class Holder extends RecyclerViewHolder {

		RowLectureBinding binding;

		public Holder(RecyclerViewAdapter adapter, RowLectureBinding binding, int viewType) {
			super(adapter, binding.getRoot(), viewType);

			this.binding = binding;
		}

		@Override
		public void bind(RecyclerViewAdapter adapter, RecyclerViewItem item, final int position) {
			// The cast holds because drawList only adds ZoneDownloadData items.
			final ZoneDownloadData data = (ZoneDownloadData) item.getData();

			binding.tvLectureName.setText(data.lectureName != null ? data.lectureName : "");
			// lectureType 0 is video, any other type audio
			binding.ivType.setImageResource(data.lectureType == 0 ? R.drawable.ic_lecture_video : R.drawable.ic_lecture_audio);
			// A positive duration wins; otherwise the stored endTime text is shown as is, and an
			// empty string when neither is set.
			binding.tvDurationEndTime.setText(data.duration > 0 ? formatDuration(data.duration) : (data.endTime != null ? data.endTime : ""));
		}
	}
}
