// Stand-in for SmartRefreshLayout 1.1.x (com.scwang.smartrefresh.layout.listener.OnRefreshListener, shrunk to e.c), which
// no registry here serves.
package com.scwang.smartrefresh.layout.e;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface c_2 {
    /** onRefresh */
    void f(RefreshLayout refreshLayout);
}
