// Stand-in for TwinklingRefreshLayout's header contract: the view shown above the list while pulling and refreshing.
package com.lcodecore.tkrefreshlayout;

import android.view.View;

public interface IHeaderView {

    View getView();

    /** fraction reaches 1 when a release would refresh. */
    void onPullingDown(float fraction);

    void startAnim();

    void reset();
}
