/*
 * List adapter that sets each row's background drawable according to its position. With background
 * mode 0 or an item limit of 0, every row gets the default selector. Otherwise a stretched list
 * uses a top drawable for the first row and a middle one for the others. A normal list uses
 * single, top, middle or bottom drawables.
 */
package com.syvotia.mix.the.right.crazy;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public final class SelectorListAdapter
	extends DashboardAdapter
{
	private boolean stretched;
	/**
	 * With 0, every row gets the default background whatever its position.
	 */
	private int backgroundMode = 0;
	private int itemLimit = 3;
	private int defaultBackground = R.drawable.dash_list_selector_holo_light_000;
	private int stretchedTopBackground = R.drawable.selector_panel_list_top_when_stretched_000;
	private int stretchedMiddleBackground = R.drawable.selector_panel_list_middle_when_stretched_000;
	private int singleBackground = R.drawable.selector_panel_list_single_000;
	private int topBackground = R.drawable.selector_panel_list_top_000;
	private int middleBackground = R.drawable.selector_panel_list_middle_000;
	private int bottomBackground = R.drawable.selector_panel_list_bottom_000;
	
	public SelectorListAdapter(Context context)
	{
		super(context);
	}
	
	@Override
	public final View getView(final int position, View convertView, final ViewGroup parent)
	{
		// The parent adapter builds or recycles the row; this method only chooses its background.
		convertView = super.getView(position, convertView, parent);
		if (convertView != null)
		{
			// Every branch sets a background, so a recycled row never keeps the drawable from its
			// earlier position.
			if ((this.backgroundMode != 0) && (this.itemLimit != 0))
			{
				if (stretched)
				{
					if (position == 0)
					{
						convertView.setBackgroundResource(stretchedTopBackground);
					}
					else
					{
						convertView.setBackgroundResource(stretchedMiddleBackground);
					}
				}
				else
				{
					if (position == 0)
					{
						// Example: with three rows, position 0 gets top, 1 gets middle and 2 gets
						// bottom; with one row, position 0 gets single.
						if (super.getCount() == 1)
						{
							convertView.setBackgroundResource(singleBackground);
						}
						else
						{
							convertView.setBackgroundResource(topBackground);
						}
					}
					else if (position == super.getCount() - 1)
					{
						convertView.setBackgroundResource(bottomBackground);
					}
					else
					{
						convertView.setBackgroundResource(middleBackground);
					}
				}
			}
			else
			{
				convertView.setBackgroundResource(defaultBackground);
			}
		}
		return convertView;
	}
}
