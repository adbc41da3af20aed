package ahmed

import android.os.Parcel
import android.os.Parcelable

data class Medical (val Trade_Name:String?,
                    val Generic_Name:String?,
                    val Company:String?,
                    val Pharmacology:String?,
                    val Price:String?,
                    val Price_Old:String?,
                    val Dosage:String?,
                    val Composition:String?,
                    val Rotat:String?,
                    val GI:String?):Parcelable{
    /**
     * Reads must follow the exact order writeToParcel writes, field by field; swapping two reads
     * silently swaps their values.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    /**
     * Keep this order in step with the Parcel constructor. Null fields survive, since writeString
     * accepts null and readString returns it.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(Trade_Name)
        parcel.writeString(Generic_Name)
        parcel.writeString(Company)
        parcel.writeString(Pharmacology)
        parcel.writeString(Price)
        parcel.writeString(Price_Old)
        parcel.writeString(Dosage)
        parcel.writeString(Composition)
        parcel.writeString(Rotat)
        parcel.writeString(GI)
    }

    /**
     * Zero means no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this companion through the static CREATOR field, so the name must stay.
     */
    companion object CREATOR : Parcelable.Creator<Medical> {
        override fun createFromParcel(parcel: Parcel): Medical {
            return Medical(parcel)
        }

        override fun newArray(size: Int): Array<Medical?> {
            return arrayOfNulls(size)
        }
    }

}
