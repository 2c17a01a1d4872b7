// Stand-in for gallerypick's callback: the picked paths.
package com.yancy.gallerypick.inter;

import java.util.List;

public interface IHandlerCallBack {
    void onSuccess(List<String> photoList);
}
