/*
 * Round-trips a Medical through a Parcel and checks that it reads back equal.
 */
package ahmed

import android.os.Parcel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MedicalParcelTest {
    @Test
    fun parcelKeepsEveryFieldInPlaceAndNulls() {
        val drug = Medical("T", "G", null, "P", "1", "2", "D", null, "R", "GI")
        val parcel = Parcel.obtain()
        drug.writeToParcel(parcel, 0)
        // Rewinds so createFromParcel reads from the start; distinct values and two nulls expose
        // swapped or dropped fields.
        parcel.setDataPosition(0)
        assertEquals(drug, Medical.CREATOR.createFromParcel(parcel))
    }
}
