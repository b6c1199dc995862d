/*
 * Lists the downloaded courses of one site from ContentsDatabase2, opens a course's lectures on
 * click, and deletes courses together with their downloaded files. onNewIntent stores the intent
 * and site id, and drawList rebuilds the list from the database on resume and when a
 * download-complete broadcast arrives. Each Holder row sends clicks back to onClickItem or
 * onLongClickItem through the adapter's owning paper, and select mode switches clicks to checkbox
 * selection. Deletion is confirmed in a CatDialog, then DeleteItemAsyncTask removes files and
 * records on a worker thread and updates the adapter on the UI thread. Shared list state is
 * guarded by synchronizing on the fragment or on mAdapter.
 */
package kr.co.belbemex.player.fragments;

import android.app.Activity;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import dframework.android.solah.sys.SolahActivity;
import dframework.android.solah.sys.broadcast.BroadcastIntent;
import dframework.android.solah.sys.fragment.SolahFragment;
import dframework.android.solah.sys.intent.SolahIntent;

import java.util.ArrayList;

import kr.co.belbemex.player.R;
import kr.ixtevio.lib.widgets.dialog.CatDialog;
import kr.ixtevio.lib.widgets.dialog.ProgressDialog;
import kr.ixtevio.lib.widgets.itemtouchhelper.ItemTouchHelperCallback;
import kr.ixtevio.lib.widgets.itemtouchhelper.ItemTouchHelperExtension;
import kr.ixtevio.lib.widgets.recyclerview.DividerItemDecoration;
import kr.ixtevio.lib.widgets.recyclerview.RecyclerViewAdapter;
import kr.ixtevio.lib.widgets.recyclerview.RecyclerViewHolder;
import kr.ixtevio.lib.widgets.recyclerview.RecyclerViewItem;
import kr.ixtevio.lib.zoneplayer.data.CourseInfoData;
import kr.ixtevio.lib.zoneplayer.gui.download.ContentFileManager;
import kr.ixtevio.lib.zoneplayer.gui.download.ContentsDatabase2;
import kr.ixtevio.lib.zoneplayer.interfaces.ZoneDownloadData;
import kr.ixtevio.lib.zoneplayer.service.fragments.intent.CourseFragmentIntent;
import kr.ixtevio.lib.zoneplayer.service.fragments.intent.LectureFragmentIntent;
import kr.ixtevio.lib.zoneplayer.service.intent.interfaces.AppInterface;
import kr.ixtevio.lib.zoneplayer.service.settings.CourseSettings;
import kr.ixtevio.lib.zoneplayer.util.Lib;

public class CourseFragment extends SolahFragment {

	/**
	 * Starts every course screen with site id "1" and the app's scheme string; callers can
	 * override either on the returned intent.
	 */
	public static CourseFragmentIntent build(SolahActivity solahActivity) {
		return new CourseFragmentIntent(solahActivity, CourseFragment.class)
				.setSiteId("1")
				.setScheme(solahActivity.getString(R.string.app_scheme));
	}

	/**
	 * Stays null until an intent carrying a site id arrives, and drawList does nothing while it is
	 * null.
	 */
	private CourseFragmentIntent mCourseIntent = null;
	
	private String mSiteId = null;
	
	/**
	 * Database
	 */
	private ContentsDatabase2 mDatabase = null;
	
	/**
	 * View
	 */
	private View mRootView = null;

	private View tvEdit;
	private View tvComplete;
	private View layoutEdit;
	private View layoutOrder;
	private View tvNoContents;
	private TextView tvEditTitle;

	private RecyclerView mCourseRecyclerView = null;
	
	/**
	 * Adapter
	 */
	private RecyclerViewAdapter mAdapter = null;

	/**
	 * ItemTouchHelperExtension
	 */
	private ItemTouchHelperExtension mItemTouchHelper = null;
	
	public CourseFragment(SolahActivity solahActivity) {
		super(solahActivity);
		
		// The adapter and touch helper are built here rather than in onCreateView, so they outlive
		// the cached root view and keep their items and select state.
		mDatabase = ContentsDatabase2.getInstance(solahActivity);
		
		mAdapter = new RecyclerViewAdapter(this, (adapter, parent, viewType) -> {
			return new Holder(adapter, LayoutInflater.from(
					adapter.getSolahActivity()).inflate(CourseSettings.instance().getCourseHolderLayoutId(), parent, false), viewType);
		});

		mItemTouchHelper = new ItemTouchHelperExtension(new ItemTouchHelperCallback());
		// Registers for the action that onBroadcast handles, so finished downloads refresh the
		// list.
		solahActivity.addBroadcastReceiver("ACTION_COMPLETE_DOWNLOAD_LECTURE", this);
	}
	
	@Override
	public synchronized void onNewIntent(SolahIntent solahIntent) {
		super.onNewIntent(solahIntent);
		
		CourseFragmentIntent courseFragmentIntent = null;
		
		// The instanceof test is already false for null, so the null check adds nothing; any other
		// intent type is ignored.
		if (solahIntent != null && solahIntent instanceof CourseFragmentIntent) {
			courseFragmentIntent = (CourseFragmentIntent) solahIntent;
		}
		
		// An intent without a site id leaves the previous intent and site id in place rather than
		// clearing them.
		if (courseFragmentIntent != null && courseFragmentIntent.getSiteId() != null) {
			mCourseIntent = courseFragmentIntent;
			mSiteId = courseFragmentIntent.getSiteId();
		}
	}

	@Override
	public synchronized void onResume() {
		super.onResume();
		
		drawList();
	}

	@Override
	public synchronized View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Returns the view built on the first call, so initView and its listener wiring run only
		// once per fragment.
		if (mRootView != null)

			return mRootView;

		return mRootView = initView(inflater, container);
	}
	
	private synchronized View initView(LayoutInflater inflater, ViewGroup container) {
		View rootView = inflater.inflate(R.layout.fragment_box, container, false);
		
		// find
		tvEditTitle = rootView.findViewById(R.id.tv_edit_title);
		tvEdit = rootView.findViewById(R.id.tv_edit);
		tvEdit.setOnClickListener(v -> setSelectMode(true));
		tvComplete = rootView.findViewById(R.id.tv_complete);
		tvComplete.setOnClickListener(v -> setSelectMode(false));
		layoutEdit = rootView.findViewById(R.id.layout_edit);
		layoutOrder = rootView.findViewById(R.id.layout_order);
		// The order layout starts hidden and nothing in this class shows it again.
		layoutOrder.setVisibility(View.GONE);

		tvNoContents = rootView.findViewById(R.id.tv_no_contents);
		
		// Select-all is delegated to the adapter, which flips the selection of its items.
		rootView.findViewById(R.id.iv_select_all).setOnClickListener(v -> mAdapter.toggleSelectAll());

		rootView.findViewById(R.id.tv_delete).setOnClickListener(v -> deleteSelectedItems());

		// recyclerview
		mCourseRecyclerView = rootView.findViewById(R.id.rv_course);
		mCourseRecyclerView.addItemDecoration(new DividerItemDecoration(getSolahActivity()));
		mCourseRecyclerView.setHasFixedSize(true);
		mCourseRecyclerView.setAdapter(mAdapter);
		mCourseRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
		mCourseRecyclerView.setItemAnimator(new DefaultItemAnimator());
		// Attaching the touch helper lets rows be dragged sideways;
		// Holder.onItemTouchHelperExtensionChildDraw moves only the row's content by the drag
		// offset.
		mItemTouchHelper.attachToRecyclerView(mCourseRecyclerView);
		
		return rootView;
	}
	
	@Override
	public boolean onBackPressed() {
		// While in select mode, the first back press only leaves select mode and returns false;
		// outside select mode it returns true.
		if (mAdapter.isSelectMode()) {
			setSelectMode(false);
			return false;
		} else {
			return true;
		}
	}
	
	@Override
	public void onBroadcast(BroadcastIntent broadcastIntent) {
		final String action = broadcastIntent != null ? broadcastIntent.getAction() : null;
		if (action == null) 
			return;
		
		if (action.equals("ACTION_COMPLETE_DOWNLOAD_LECTURE")) {
			// Only a LectureFragmentIntent triggers a reload; a broadcast with this action but
			// another type is ignored.
			LectureFragmentIntent lectureFragmentIntent = broadcastIntent instanceof LectureFragmentIntent ? 
					(LectureFragmentIntent) broadcastIntent : null;
			
			if (lectureFragmentIntent != null) {
				lectureFragmentIntent.getZoneDownloadReqData();
				
				drawList();
			}
		}
	}
	
	/**
	 * Touches tvNoContents and mCourseRecyclerView, so it needs initView to have run as well as an
	 * intent to have set mSiteId.
	 */
	private synchronized void drawList() {		
		if (mCourseIntent == null)
			return;

		// Starts from the empty state and switches to the list only when the query returns at
		// least one course, so a null or empty result shows the no-contents text.
		tvNoContents.setVisibility(View.VISIBLE);
		mCourseRecyclerView.setVisibility(View.GONE);
		
		ArrayList<CourseInfoData> courseInfoList = mDatabase.getCourseInfoDataBySiteID(mSiteId);

		if (courseInfoList != null && courseInfoList.size() > 0) {
			tvNoContents.setVisibility(View.GONE);
			mCourseRecyclerView.setVisibility(View.VISIBLE);

			// Marks each course by whether any file rows exist for it; for example, with two
			// courses where only the first has files, the second gets noLecture true, is drawn
			// grey and only shows a toast when clicked.
			for (CourseInfoData courseInfoData : courseInfoList) {
				ArrayList<ZoneDownloadData> lectureList = mDatabase.getFileInfoByCourseID(mSiteId, "", courseInfoData.courseID);

				if (lectureList != null && lectureList.size() > 0) {
					courseInfoData.noLecture = false;
				} else {
					courseInfoData.noLecture = true;
				}
			}
		}
		
		// The adapter is cleared and refilled under its own lock, the same lock the row listeners
		// and doPost take, so they never see a half-rebuilt list.
		synchronized (mAdapter) {
			mAdapter.clear();

			if (courseInfoList != null) {
				for (CourseInfoData courseInfoData : courseInfoList) {
					mAdapter.addItem(new RecyclerViewItem(courseInfoData));
				}
			}

			mAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * Swaps the header text and the edit/complete controls, shows the delete bar in select mode,
	 * then passes the mode to the adapter, which Holder.bind reads to show checkboxes.
	 */
	public void setSelectMode (boolean selectMode) {
		if (selectMode) {
			tvEditTitle.setText("편집이 끝나면 반드시 완료를 눌러주세요");
			tvEdit .setVisibility(View.GONE);
			tvComplete.setVisibility(View.VISIBLE);
			layoutEdit.setVisibility(View.VISIBLE);
		} else {
			tvEditTitle.setText("다운로드한 콘텐츠를 삭제하려면 편집을 눌러주세요");
			tvEdit .setVisibility(View.VISIBLE);
			tvComplete.setVisibility(View.GONE);
			layoutEdit.setVisibility(View.GONE);
		}

		mAdapter.setSelectMode(selectMode);
	}

	/**
	 * 과목 목록 클릭 이벤트 처리
	 */
	public synchronized void onClickItem(final int position) {
		// Looks up the item by its current layout position; a missing item or missing data does
		// nothing.
		RecyclerViewItem adapterItem = mAdapter.getItem(position);
		if (adapterItem != null && adapterItem.getData() != null) {
			CourseInfoData data = (CourseInfoData) adapterItem.getData();
			if (data.noLecture) {
				Lib.toaster(getSolahActivity(), R.string.message_no_lecture);
			} else {
				// Passes the course's display fields, the stored site id and an empty user id to
				// the lecture screen.
				LectureFragment.build(getSolahActivity())
						.setTeacherName(data.teacherName)
						.setCourseName(data.courseName)
						.setCourseImagePath(data.courseImagePath)
						.setIsCert(data.isCert)
						.setEndTime(data.endTime)
						.setRemainTime(data.remainTime)
						.setScheme(getSolahActivity().getString(R.string.app_scheme))
						.setSiteId(mSiteId)
						.setUserId("")
						.setCourseId(data.courseID)
						.open();
			}
		}
	}

	/**
	 * 과목 목록 롱 클릭 이벤트 처리
	 */
	public synchronized void onLongClickItem(final int position) {
		// A long click opens a delete confirmation for just this one course.
		RecyclerViewItem adapterItem = mAdapter.getItem(position);
		if (adapterItem == null) {
			return;
		}

		new CatDialog(this, "ACTION_DELETE_COURSE_ITEM")
				.setAdapterItem(adapterItem)
				.setListener((catDialog, dialog, whichButton) -> {
					// Only the positive button confirms. The item deleted is the one stored on the
					// dialog.
					if (whichButton == AppInterface.DialogClick.CLICK_POSITIVE) {
						// The single item is wrapped in a list so the same delete task serves both
						// single and multiple deletion.
						ArrayList<RecyclerViewItem> recyclerViewItems = new ArrayList<>();
						recyclerViewItems.add(dialog.getAdapterItem());
						new DeleteItemAsyncTask(getSolahActivity(), recyclerViewItems).start();
					}
				}).show();
	}

	/**
	 * 다중 삭제
	 */
	private void deleteSelectedItems() {
		// With nothing selected it only shows a toast and opens no dialog.
		ArrayList<RecyclerViewItem> selectedItems = mAdapter.getSelectedItem();
		if (selectedItems.size() <= 0) {
			Lib.toaster(getSolahActivity(), R.string.message_no_selected_item);
			return;
		}

		new CatDialog(this, "ACTION_DELETE_COURSE_ITEMS")
				.setAdapterItems(selectedItems)
				.setListener((catDialog, dialog, whichButton) -> {
					if (whichButton == AppInterface.DialogClick.CLICK_POSITIVE) {
						// Deletes the items held by the dialog, which were captured from the
						// selection when the dialog was built.
						new DeleteItemAsyncTask(getSolahActivity(), dialog.getAdapterItems()).start();
					}
				}).show();
	}

	/**
	 * Adapter의 Holder
	 */
	public class Holder extends RecyclerViewHolder {

		/**
		 * View references for one row, looked up once per holder and reused on every bind.
		 */
		ImageView ivCourseThumb;
		TextView tvTeacher;
		TextView tvCourseName;
		CheckBox cbDelete;
		View layoutCourseContent;

		public Holder(RecyclerViewAdapter adapter, View view, int viewType) {
			super(adapter, view, viewType);

			ivCourseThumb = view.findViewById(R.id.iv_course_thumb);
			tvTeacher = view.findViewById(R.id.tv_teacher);
			tvCourseName = view.findViewById(R.id.tv_course_name);
			cbDelete = view.findViewById(R.id.cb_delete);
			layoutCourseContent = view.findViewById(R.id.layout_course_contents);
		}

		@Override
		public void bind(RecyclerViewAdapter adapter, RecyclerViewItem item, final int position) {
			final CourseInfoData data = (CourseInfoData) item.getData();

			// A positive bundled resource id wins; otherwise the thumbnail is loaded from the
			// local file path, with an account icon shown until it loads.
			if (data.courseImageResID > 0) {
				ivCourseThumb.setImageResource(data.courseImageResID);
			} else {
				Picasso.with(getActivity()).load("file://" + data.courseImagePath)
						.placeholder(AppCompatResources.getDrawable(getActivity(), R.drawable.ic_account_circle)).into(ivCourseThumb);
			}

			// Null names become empty strings so a recycled row never keeps the text of its
			// previous course.
			tvTeacher.setText(data.teacherName != null ? data.teacherName : "");
			tvCourseName.setText(data.courseName != null ? data.courseName : "");

			// The else branch clears the colour filter and resets the text colour because holders
			// are reused: without it, a row that once showed a course without lectures would stay
			// grey.
			if (data.noLecture) {
				setGrayScale(ivCourseThumb);
				tvCourseName.setTextColor(ResourcesCompat.getColor(getActivity().getResources(), R.color.font_light, getActivity().getTheme()));
			} else {
				ivCourseThumb.setColorFilter(null);
				tvCourseName.setTextColor(ResourcesCompat.getColor(getActivity().getResources(), R.color.font_default, getActivity().getTheme()));
			}

			// 편집 모드 시 체크 박스 표시 & 상태 설정
			cbDelete.setVisibility(getAdapter().isSelectMode() ? View.VISIBLE : View.GONE);
			cbDelete.setChecked(item.isSelected());

			// Item 클릭
			layoutCourseContent.setOnClickListener(v -> {
				// In select mode a tap only shows a toast; opening the course happens only outside
				// select mode.
				synchronized (getAdapter()) {
					if (!getAdapter().isSelectMode()) {
						((CourseFragment) getAdapter().getPaperCompat()).onClickItem(getLayoutPosition());
					} else {
						Lib.toaster(getActivity(), R.string.message_edit_mode);
					}
				}
			});

			// Item 롱 클릭
			layoutCourseContent.setOnLongClickListener(v -> {
				synchronized (getAdapter()) {
					((CourseFragment) getAdapter().getPaperCompat()).onLongClickItem(getLayoutPosition());
				}
				// Returning true consumes the long press so no normal click follows it.
				return true;
			});

			// 체크박스 클릭
			cbDelete.setOnCheckedChangeListener((buttonView, isChecked) -> {
				synchronized (getAdapter()) {
					// Writes the checkbox state back to the item, which getSelectedItem later
					// collects for deleteSelectedItems.
					getAdapter().getItem(getLayoutPosition()).setSelected(isChecked);
				}
			});
		}

		@Override
		public void onItemTouchHelperExtensionChildDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
			// Only the content layout slides with the swipe offset, leaving the rest of the row in
			// place.
			layoutCourseContent.setTranslationX(dX);
		}
	}

	/**
	 * 항목 삭제 Async Task
	 */
	private class DeleteItemAsyncTask {
		private Activity activity;
		private ArrayList<RecyclerViewItem> items = null;
		private ProgressDialog progressDialog = null;

		public DeleteItemAsyncTask(Activity activity, ArrayList<RecyclerViewItem> items) {
			this.activity = activity;
			this.items = items;
		}

		public void start() {
			// doPre is posted to the UI thread first, so the progress dialog is showing before the
			// worker thread starts, and doPost is posted back only after doInBackground returns.
			activity.runOnUiThread(() -> {
				doPre();
				new Thread(() -> {
					doInBackground();
					activity.runOnUiThread(() -> {
						doPost();
					});
				}).start();
			});
		}

		private void doPre() {
			progressDialog = ProgressDialog.getInstance(0);
			progressDialog.show(getSolahActivity().getSupportFragmentManager(), "progress-dialog");
		}

		/**
		 * For each course, its files are deleted before its course record, each followed by a 400
		 * ms pause; a course with three files thus sleeps 4 × 400 = 1600 ms. Null items or data
		 * are skipped.
		 */
		private void doInBackground() {
			if (this.items != null) {
				for (RecyclerViewItem item : this.items) {
					if (item != null) {
						CourseInfoData data = (CourseInfoData) item.getData();
						if (data != null) {
							deleteAllFileInfoInCourse(data);
							ContentsDatabase2.getInstance(getSolahActivity()).deleteCourseInfo(data.siteID, data.courseID);
							try {
								Thread.sleep(400);
							} catch (InterruptedException e) {
								// An interrupt only ends the current pause; deletion goes on with
								// the next file or course.
								e.printStackTrace();
							}
						}
					}
				}
			}
		}

		/**
		 * Removes the deleted items from the adapter, closes the progress dialog and shows the
		 * no-contents text once no rows are left.
		 */
		private void doPost() {
			if (this.items != null) {
				for (RecyclerViewItem item : this.items) {
					if (item != null) {
						synchronized (mAdapter) {
							mAdapter.removeItem(item);
						}
					}
				}
			}

			if (progressDialog != null) {
				progressDialog.dismiss();
				progressDialog = null;
			}

			if (mAdapter != null && mAdapter.getItemCount() < 1) {
				tvNoContents.setVisibility(View.VISIBLE);
			}

			mAdapter.notifyDataSetChanged();
		}

		/**
		 * Deletes each stored file from storage and then its database row; a null file list
		 * returns without deleting anything.
		 */
		private void deleteAllFileInfoInCourse(CourseInfoData data) {
			if (data != null) {
				ArrayList<ZoneDownloadData> fileInfoByCourseID = ContentsDatabase2.getInstance(getSolahActivity()).getFileInfoByCourseID(
						data.siteID, "", data.courseID);
				if (fileInfoByCourseID == null) {
					return;
				}

				for (ZoneDownloadData zoneDownloadData : fileInfoByCourseID) {
					ContentFileManager.getInstance(getSolahActivity()).deleteFile(zoneDownloadData.filePath);
					ContentsDatabase2.getInstance(getSolahActivity()).deleteFileInfoDetail(zoneDownloadData);
					try {
						Thread.sleep(400);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
			}
		}
	}
}
