// Stand-in for SmartRefreshLayout 1.1.x (com.scwang.smartrefresh.layout.api.RefreshLayout), which no registry here serves.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
    /**
     * Hides the refresh spinner after delayed ms.
     */
    RefreshLayout finishRefresh(int delayed);
}
