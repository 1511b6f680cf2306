package com.dravitro.utils.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.os.Parcel;

import com.dravitro.utils.tasks.PersistentTask;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DataBundleTest {

    @Test
    public void customizationTravelsToTheNextScreenInItsIntent() {
        DataBundle customization = new DataBundle();
        customization.put("credit_card_alias_picker", true);
        customization.put("pan_maximum_length", 19);
        // the wallet opens a screen with the bundle as an extra, the screen reads it back
        Intent intent = new Intent().putExtra("customization_data", customization);
        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent received = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();

        DataBundle read = (DataBundle) received.getSerializableExtra("customization_data");
        assertNotSame(customization, read);
        assertTrue(read.getBoolean("credit_card_alias_picker", false));
        assertEquals(Integer.valueOf(19), read.getInteger("pan_maximum_length", 20));
        assertEquals(Integer.valueOf(-1), read.getInteger("validate_mail_and_mobile_with_external_check", -1));
    }

    @Test
    public void persistentTaskKeepsItsDataAsJson() {
        DataBundle data = new DataBundle();
        data.put("alias", "Carta Visa");
        data.put("cardId", 4200000000L);
        data.put("retry", true);
        PersistentTask task = new PersistentTask();
        task.setData(DataBundle.toJSONObject(data).toString()); // as PersistentTaskScheduler stores it

        DataBundle read = task.getDataBundle();
        assertEquals("Carta Visa", read.getString("alias", null));
        assertEquals(4200000000L, read.getLong("cardId", 0L));
        assertTrue(read.getBoolean("retry", false));

        task.setData("{broken");
        assertTrue(task.getDataBundle().isEmpty());
    }

    @Test
    public void typedReadsFallBackToTheDefaultOnAnotherType() {
        DataBundle data = new DataBundle();
        data.put("pan_maximum_length", "19");
        data.put("fingerprintEnabled", 1);
        assertEquals(Integer.valueOf(20), data.getInteger("pan_maximum_length", 20));
        assertFalse(data.getBoolean("fingerprintEnabled", false));
        assertEquals("x", data.getString("fingerprintEnabled", "x"));
        // a screen opened without data reads its defaults
        assertEquals(Boolean.TRUE, DataBundle.get(null, "generic_masterpass_branded", Boolean.TRUE));
    }
}
