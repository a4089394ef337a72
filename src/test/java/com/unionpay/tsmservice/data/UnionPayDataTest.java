/*
 * Round-trips the payment data classes through Parcel and checks ErrorCodeMapper against tables of
 * expected codes. parcel() writes a value and rewinds to position 0, so the same parcel can be
 * read by CREATOR or marshalled.
 */
package com.unionpay.tsmservice.data;

import static org.junit.Assert.*;

import android.os.Parcel;
import android.os.Parcelable;

import com.unionpay.tsmservice.mi.data.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.function.UnaryOperator;

@RunWith(RobolectricTestRunner.class)
public class UnionPayDataTest {

    private static Parcel parcel(Object value) {
        Parcel parcel = Parcel.obtain();
        ((Parcelable) value).writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        return parcel;
    }

    @Test
    public void creatorsRebuildFromParcelAndMakeTypedArrays() {
        Parcelable[] values = {new SeAppListItem("A1", "Transit", new Amount("CNY", "12.50")), new Amount("USD", "3"),
                new MessageDetail("m1", "Hi", "Card added", 42L), new NinePatchInfo("u", 1, 2, 3, 4),
                new SeAppDetail("a", "n", "62**01", 2, "9.90"), new TransactionDetail("o1", "5", "Shop", 7L, "OK")};
        for (Parcelable value : values) {
            // CREATOR is read by reflection so that one loop covers every class.
            Parcelable.Creator<?> creator = ReflectionHelpers.getStaticField(value.getClass(), "CREATOR");
            Object copy = creator.createFromParcel(parcel(value));
            assertNotSame(value, copy);
            // Equal bytes from the original and the rebuilt copy show that every written field is
            // read back in order. toString labels the class if the check fails.
            assertArrayEquals(value.toString(), parcel(value).marshall(), parcel(copy).marshall());
            Object[] array = creator.newArray(2);
            // newArray must return an array typed to the class itself, not Object[].
            assertEquals(value.getClass(), array.getClass().getComponentType());
            assertEquals(2, array.length);
        }
    }

    @Test
    public void errorCodesMapToStandardAndThirdPartyCodes() {
        // Each comma-separated "input=expected" pair is one case. Codes not in the table are
        // expected with a leading 1; for example, 10099 gives 110099. " 10001", with its space,
        // does not match 10001. An empty input expects 00000.
        String table = "0000=,10001=00001,10017=00004,10019=00005,10022=00006,10023=00007,10018=00008,"
                + "10024=00009,10021=00010,10020=00011,10028=00012,10004=00001,10010=00001,10016=00001,10027=00033,"
                + "10029=00023,10030=00024,10031=00035,10032=00025,10033=00034,10034=00029,10035=00030,10036=00032,"
                + "10037=00026,10038=00027,10039=00028,10040=00036,10042=00054,0045=00046,10052=00053,10048=00048,"
                + "10046=00049,10047=00047,10049=00051,10050=00052,10051=00050,10099=110099, 10001=1 10001,=00000";
        check(table, ErrorCodeMapper::toStandardCode);
        // Here an empty input expects 20000, lower-case keys map like upper-case ones, and
        // unlisted codes gain a leading 2.
        check("=20000,000000=,third_party_sdk_0001=20001,THIRD_PARTY_SDK_0002=20044,THIRD_PARTY_SDK_0003=20045,E5=2E5",
                ErrorCodeMapper::toThirdPartyCode);
    }

    private static void check(String table, UnaryOperator<String> mapper) {
        for (String pair : table.split(",")) {
            // The -1 limit keeps a trailing empty field, so "0000=" expects an empty string
            // instead of failing on a missing index.
            String[] codes = pair.split("=", -1);
            assertEquals(pair, codes[1], mapper.apply(codes[0]));
        }
    }
}
