// Stand-in for the hummerx BottomSheetDialog component: the native side of the script class BottomSheetDialog, known by name.
package com.didi.hummerx.comp;

import com.didi.hummer.context.HummerContext;

public class BottomSheetDialogInvoker implements HummerContext.Invoker {
    @Override
    public String getName() {
        return "BottomSheetDialog";
    }
}
