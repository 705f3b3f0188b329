// Stand-in for net.lucode.hackware:magicindicator (not served): only the members the app calls.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.view.View;

import java.util.List;

public interface IPagerIndicator {

    void onPageScrolled(int position, float positionOffset);

    /** the title views, laid out in the same frame as the indicator */
    void onPositionDataProvide(List<View> titles);
}
