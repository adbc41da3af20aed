/*
 * Holds one drug record of ten nullable text fields and lets Android pass it between components
 * inside a Parcel. The secondary constructor rebuilds a record by reading strings in exactly the
 * order writeToParcel writes them, and CREATOR hands that constructor to the framework.
 */
package ahmed

import android.os.Parcel
import android.os.Parcelable

data class Medical (val trade_Name:String?,
                    val generic_Name:String?,
                    val company:String?,
                    val pharmacology:String?,
                    val price:String?,
                    val price_Old:String?,
                    val dosage:String?,
                    val composition:String?,
                    val rotat:String?,
                    val GI:String?):Parcelable{
    /**
     * Values are read by position only, so if these reads and writeToParcel fall out of step,
     * values shift into the wrong properties, such as price landing in price_Old.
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
     * Null properties are written as null strings, so they come back as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(trade_Name)
        parcel.writeString(generic_Name)
        parcel.writeString(company)
        parcel.writeString(pharmacology)
        parcel.writeString(price)
        parcel.writeString(price_Old)
        parcel.writeString(dosage)
        parcel.writeString(composition)
        parcel.writeString(rotat)
        parcel.writeString(GI)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up the unparceling factory through a static field named CREATOR, so this
     * companion must keep that name.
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
