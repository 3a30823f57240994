/*
 * Turns a flat list of Groupable items into sections for a pinned-header list. updateTotalCount
 * counts items per group name in the order names first appear. It then fills parallel arrays of
 * section names, item counts, header positions and last positions, plus one SparseArray of items
 * per section. The item, count and index lookups all read those structures, so they reflect the
 * list only after the list constructor, setList or setListSpectial rebuilds them. Header positions
 * count one extra row per section for its header, and getPositionForIndex maps a section name to
 * that flat row.
 */
package com.cyderix.newcar.view;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;

import com.cyderix.newcar.R;
import com.cyderix.newcar.main.data.Groupable;
import com.cyderix.newcar.utils.CollectionsWrapper;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class SectionedGroupableBaseAdapter<T extends Groupable> extends SectionedBaseAdapter {
	private static final String TAG = SectionedGroupableBaseAdapter.class.getSimpleName();
	protected final static int TAG_ITEM = R.id.pinned_listview_item_tag;
	protected final static int TAG_HEADER = R.id.pinned_listview_header_tag;
	protected Context mContext;
	protected List<T> mDatas;
	protected LayoutInflater mInflater;

	protected SparseArray<SparseArray<T>> mPositionArray; // 存储数组  <sectionKey, <positionKey, Obejct>> 的形式存储
	protected int[] mHeaderPositions; // 数组， 存储 PinnedListViewHeader 所在的位置；
	protected String[] mSectionsName; // 数组， 存储每个Section（query后生成的数组）所无对应的查询字母
	protected int[] mCountsOfEachSection; // 每组个数
	/**
	 * Item count of each section; isLastItemPosition compares a position against this value minus
	 * one.
	 */
	protected int[] mLastPositionByGroup;
	protected int mTotalCount = 0;

	public SectionedGroupableBaseAdapter(Context context) {
		mPositionArray = new SparseArray<SparseArray<T>>();
		mContext = context;
		init();
	}

	/**
	 * 
	 * @param mContext
	 * @param list
	 *            这个list需要按排序哦
	 */
	public SectionedGroupableBaseAdapter(Context mContext, List<T> list) {
		mPositionArray = new SparseArray<SparseArray<T>>();
		this.mContext = mContext;
		this.mDatas = list;
		// When the list is empty no sections are built, so getSectionCount returns 0.
		if (!CollectionsWrapper.isEmpty(list)) {
			updateTotalCount();
		}
		init();
	}

	private void init() {
		mInflater = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	/**
	 * Items of one group must sit next to each other in mDatas, because the second pass hands out
	 * items in list order by each section's count; a group split across the list would put its
	 * later items into the wrong section.
	 */
	private void updateTotalCount() {
		mTotalCount = mDatas.size();

		// 用LinkedHashMap在放入数据时得到每组的个数
		LinkedHashMap<String, Integer> groupMap = new LinkedHashMap<String, Integer>();
		for (int i = 0; i < mTotalCount; i++) {
			String group = mDatas.get(i).getGroupName();
			if (groupMap.containsKey(group)) {
				groupMap.put(group, groupMap.get(group) + 1);
			} else {
				groupMap.put(group, 1);
			}

		}
		Set<Map.Entry<String, Integer>> entrys = groupMap.entrySet();
		// 将Map内容转入数组，设置HeaderPositions内容
		int size = groupMap.size();
		mSectionsName = new String[size];
		mCountsOfEachSection = new int[size];
		mHeaderPositions = new int[size];
		mLastPositionByGroup = new int[size];

		int totalCount = 0;
		int i = 0;
		for (Map.Entry<String, Integer> entry : entrys) {
			// Each section takes count + 1 flat rows, one for its header: for group A with 2 items
			// and B with 3, header positions are 0 and 3, and totalCount ends at 7.
			mHeaderPositions[i] = totalCount;
			mSectionsName[i] = entry.getKey();
			int count = entry.getValue();
			mCountsOfEachSection[i] = count;
			totalCount += (count + 1);
			i++;
		}
		mPositionArray = new SparseArray<SparseArray<T>>();
		int index = 0;
		for (int j = 0; j < size; j++) {
			SparseArray<T> temp = new SparseArray<T>();
			for (int k = 0; k < mCountsOfEachSection[j]; k++) {
				temp.put(k, mDatas.get(index));
				index++;
			}
			// Keys 0..count-1 are distinct, so temp.size() equals the section's item count.
			mLastPositionByGroup[j] = temp.size();
			mPositionArray.put(j, temp);
		}
	}

	@Override
	public int getCountForSection(int section) {
		return mPositionArray.get(section).size();
	}

	@Override
	public T getItem(int section, int position) {
		return mPositionArray.get(section).get(position);
	}

	@Override
	public long getItemId(int section, int position) {
		return 0;
	}

	protected boolean isLastItemPosition(int sectionIndex, int position) {
		// Positions are zero-based within a section, so with 3 items only position 2 is the last.
		return (position == mLastPositionByGroup[sectionIndex] - 1);
	}

	public int getPositionForIndex(String sequence) {
		int position = 0;
		// Arrays.binarySearch needs mSectionsName sorted ascending, which holds only if the list
		// was ordered by group name; a name that is not found yields position 0.
		int sequenceIndex = mSectionsName == null ? -1 : Arrays.binarySearch(mSectionsName, sequence);
		if (sequenceIndex >= 0) {
			position = getPositionForSection(sequenceIndex);
		}

		return position;
	}

	public int getPositionForSection(int section) {
		if (mHeaderPositions == null) {
			return 0;
		}
		// Out-of-range sections clamp to the first or last header instead of indexing outside the
		// array.
		if (section < 0) {
			section = 0;
		}
		if (section >= mHeaderPositions.length) {
			section = mHeaderPositions.length - 1;
		}
		return mHeaderPositions[section];
	}

	@Override
	public int getSectionCount() {
		return mPositionArray.size();
	}

	public String[] getSections() {
		return mSectionsName;
	}
	
	public void setList(List<T> list) {
		this.mDatas = list;
		// An empty list keeps the previous sections and counts in place.
		if (!CollectionsWrapper.isEmpty(list)) {
			updateTotalCount();
		}
	}

	public void setListSpectial(List<T> mDatas) {
		this.mDatas = mDatas;
		if (!CollectionsWrapper.isEmpty(this.mDatas)) {
			updateTotalCount();
		} else if (this.mDatas != null && this.mDatas.size() == 0) {
			mTotalCount = this.mDatas.size();
			mPositionArray = new SparseArray<SparseArray<T>>();
			mSectionsName = new String[0];
			mHeaderPositions = null;
		}
	}
}
