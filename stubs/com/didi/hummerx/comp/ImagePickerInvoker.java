// Stand-in for the hummerx ImagePicker component: the native side of the script class ImagePicker, known by name.
package com.didi.hummerx.comp;

import com.didi.hummer.context.HummerContext;

public class ImagePickerInvoker implements HummerContext.Invoker {
    @Override
    public String getName() {
        return "ImagePicker";
    }
}
