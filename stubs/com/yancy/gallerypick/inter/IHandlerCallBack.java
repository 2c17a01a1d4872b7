// Stand-in for gallerypick's callback.
package com.yancy.gallerypick.inter;

import java.util.List;

public interface IHandlerCallBack {
    /**
     * gallerypick also declares onStart, onCancel, onFinish, onError.
     */
    void onSuccess(List<String> photoList);
}
