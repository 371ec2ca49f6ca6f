/*
 * Stand-in for MagicIndicator's IPagerIndicator (library not served): the mark under the tabs.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import java.util.List;

public interface IPagerIndicator {

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    /** Per title: {left, right, contentLeft, contentRight} in the navigator's coordinates. */
    void onPositionDataProvide(List<float[]> dataList);
}
