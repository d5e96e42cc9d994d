/*
 * Builds the home menu as vertical button lists inside the given parent. attachTo walks menuItems:
 * id 1-21-2 becomes a single button, an id with menu groups yields one list per group from the
 * cache store, and an id without groups yields one list of its direct items. Every button comes
 * from createSimpleButton, which stores jumpId and tradeType in a Bundle tag. All buttons share
 * one MenuClickListener that forwards to HomeButtonClickListener.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TableLayout;

import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.application.base.MenuClickListener;
import com.wellebex.winner.cache.menu.MenuConfigItem;
import com.wellebex.stockwinner.dhzq.R;

import java.util.Iterator;
import java.util.List;

public class HomeButtonWidget
  extends ShowWidgetPanel
{
  /**
   * One listener serves every button; per-button data travels in the view tag rather than in the
   * listener.
   */
  MenuClickListener clickListener = new MenuClickListener(new HomeButtonClickListener(this));

  public HomeButtonWidget(Activity activity, Handler handler)
  {
    super(activity, handler);
  }

  @Override
  @SuppressLint({"InlinedApi", "InflateParams"})
  protected Button createSimpleButton(String jumpId, String title, int tradeType)
  {
    // Inflated with a null parent, so the layout's root must be a Button, and its layout params
    // come from the list it is added to.
    Button button = (Button)this.activity.getLayoutInflater().inflate(R.layout.normal_show_widget, null);
    button.setText(title);
    button.setTextColor(this.activity.getResources().getColor(R.color._676769));
    Bundle bundle = new Bundle();
    bundle.putString("jumpId", jumpId);
    bundle.putInt("tradeType", tradeType);
    button.setTag(bundle);
    button.setOnClickListener(this.clickListener);
    return button;
  }

  @Override
  @SuppressLint("InlinedApi")
  public void attachTo(ViewGroup parent)
  {
    Iterator iterator = this.menuItems.iterator();
    while (iterator.hasNext())
    {
      MenuConfigItem menuItem = (MenuConfigItem)iterator.next();
      String menuId = menuItem.getId();
      List childItems;
      if (menuId.equals("1-21-2"))
      {
        LinearLayout rowLayout = new LinearLayout(this.activity);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, orientation 1 is vertical, and 28 px of
        // bottom padding separates lists.
        rowLayout.setLayoutParams(new TableLayout.LayoutParams(-1, -2));
        rowLayout.setOrientation(1);
        rowLayout.setPadding(0, 0, 0, 28);
        // Every button takes the trade type of the first function entry, so the functions must hold
        // at least one entry.
        Button button = createSimpleButton(menuItem.getId(), menuItem.getTitle(), this.items.get(0).getTradeType());
        rowLayout.addView(button);
        View divider = new View(this.activity);
        // A 1 px full-width gray line follows each button, including the last one.
        divider.setLayoutParams(new TableLayout.LayoutParams(-1, 1));
        divider.setBackgroundResource(R.color.gray);
        rowLayout.addView(divider);
        parent.addView(rowLayout);
      }
      else
      {
        List groups = AppCore.getInstance().getCacheStore().getMenuGroups(this.title, menuId);
        if ((groups != null) && (groups.size() != 0))
        {
          for (int index = 0; index < groups.size(); index++)
          {
            // Items are fetched per group id; a null list ends the whole group loop, so no later
            // group is shown.
            childItems = AppCore.getInstance().getCacheStore().getMenuItems(this.title, menuId, ((MenuConfigItem)groups.get(index)).getId());
            if (childItems == null)
            {
              break;
            }
            // The group index also indexes that group's items: group i is skipped when its i-th
            // item has an id from 1-21-24-1-1 to 1-21-24-1-4. For the second group (index 1), only
            // the item at position 1 is checked. The size check keeps shorter lists from being
            // read past their end.
            if (index < childItems.size() && (
                    ("1-21-24-1-1".equals(((MenuConfigItem)childItems.get(index)).getId())) ||
                            ("1-21-24-1-2".equals(((MenuConfigItem)childItems.get(index)).getId())) ||
                            ("1-21-24-1-3".equals(((MenuConfigItem)childItems.get(index)).getId()))||
                            ("1-21-24-1-4".equals(((MenuConfigItem)childItems.get(index)).getId()))
                    ))
              continue;
            LinearLayout groupLayout = new LinearLayout(this.activity);
            groupLayout.setLayoutParams(new TableLayout.LayoutParams(-1, -2));
            groupLayout.setOrientation(1);
            groupLayout.setPadding(0, 0, 0, 28);
            View divider;
            for (Iterator childIterator = childItems.iterator(); childIterator.hasNext(); )
            {
              MenuConfigItem childItem = (MenuConfigItem)childIterator.next();

              Button childButton = createSimpleButton(childItem.getId(), childItem.getTitle(), this.items.get(0).getTradeType());
              groupLayout.addView(childButton);
              divider = new View(this.activity);
              divider.setLayoutParams(new TableLayout.LayoutParams(-1, 1));
              divider.setBackgroundResource(R.color.gray);
              groupLayout.addView(divider);
            }
            parent.addView(groupLayout);
          }
        }
        else
        {
          // A null group id fetches the menu's items directly; a null result adds nothing to the
          // parent.
          childItems = AppCore.getInstance().getCacheStore().getMenuItems(this.title, menuId, null);
          if (childItems != null)
          {
            LinearLayout itemLayout = new LinearLayout(this.activity);
            itemLayout.setLayoutParams(new TableLayout.LayoutParams(-1, -2));
            itemLayout.setOrientation(1);
            itemLayout.setPadding(0, 0, 0, 28);
            View divider;
            for (Iterator childIterator = childItems.iterator(); childIterator.hasNext(); )
            {
              MenuConfigItem childItem = (MenuConfigItem)childIterator.next();
              itemLayout.addView(createSimpleButton(childItem.getId(), childItem.getTitle(), this.items.get(0).getTradeType()));
              divider = new View(this.activity);
              divider.setLayoutParams(new TableLayout.LayoutParams(-1, 1));
              divider.setBackgroundResource(R.color.gray);
              itemLayout.addView(divider);
            }
            parent.addView(itemLayout);
          }
        }
      }
    }
  }
}
