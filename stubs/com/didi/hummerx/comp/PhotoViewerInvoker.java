// Stand-in for the hummerx PhotoViewer component: the native side of the script class PhotoViewer, known by name.
package com.didi.hummerx.comp;

import com.didi.hummer.context.HummerContext;

public class PhotoViewerInvoker implements HummerContext.Invoker {
    @Override
    public String getName() {
        return "PhotoViewer";
    }
}
