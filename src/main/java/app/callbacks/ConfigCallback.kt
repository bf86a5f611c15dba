/*
 * Function objects that pick their behaviour by an integer kind, each shared as a companion
 * constant. Kinds 2 and 3 read a beneficiary account number or IFSC from a UserAccountInfo,
 * returning an empty string when the account details or the field is null. Kind 1 stores a string
 * as the global device id, and the others only cast their argument and return Unit.
 */
package app.callbacks

import com.payu.base.models.FetchOfferDetails
import com.payu.base.models.InternalConfig
import com.payu.base.models.UserAccountInfo

class ConfigCallback (val kind:Int):(Any?)->Any?{



    override fun invoke(p: Any?): Any? {
        when(this.kind){
            0 -> {
                // The cast throws if p is null or not a String; otherwise the value is discarded.
                p as String
                return   Unit

            }
            1 -> {


                InternalConfig.deviceId = p as String
                return   Unit

            }
            2 -> {
                val info = p as UserAccountInfo
                return info.getAccountDetails()?.getBeneficiaryAccountNumber() ?: ""

            }
            3 -> {
                val info = p as UserAccountInfo;
                return info.getAccountDetails()?.getBeneficiaryIfsc() ?: "";
            }
            4 -> {
                val details = p as FetchOfferDetails
                return   Unit

            }
            else -> {

                // Any kind other than 0 to 4 lands here and expects an ArrayList.
                val list = p as  ArrayList<*>
                return   Unit

            }

        }
    }

    companion object{
        @JvmField
        val STRING_IDENTITY: ConfigCallback = ConfigCallback(0)

        @JvmField
        val SET_DEVICE_ID: ConfigCallback = ConfigCallback(1)

        @JvmField
        val BENEFICIARY_ACCOUNT_NUMBER: ConfigCallback = ConfigCallback(2)

        @JvmField
        val BENEFICIARY_IFSC: ConfigCallback = ConfigCallback(3)

        @JvmField
        val OFFER_DETAILS: ConfigCallback = ConfigCallback(4)

        @JvmField
        val ACCOUNT_LIST: ConfigCallback = ConfigCallback(5)
    }

}
