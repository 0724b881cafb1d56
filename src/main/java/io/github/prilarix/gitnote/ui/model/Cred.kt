/*
 * Defines a sealed credential type with two Parcelable variants, one for a username and password
 * and one for SSH key material. Each variant writes its fields to the Parcel in a fixed order, and
 * its CREATOR reads them back in that same order, so the write and read sides must change
 * together. The toString overrides keep secrets out of logs: the password is masked, and only the
 * lengths of the private key and passphrase are printed.
 */
package io.github.prilarix.gitnote.ui.model

import android.os.Parcel
import android.os.Parcelable

sealed class Cred : Parcelable {
    data class UserPassPlainText(
        val username: String,
        val password: String,
    ) : Cred() {

        override fun toString(): String {
            // One asterisk per character, so "abc" is shown as "***".
            val pwd = "*".repeat(password.length)
            return "UserPassPlainText(username=$username, password=$pwd)"
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.apply {
                writeString(username)
                writeString(password)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<UserPassPlainText> = object : Parcelable.Creator<UserPassPlainText> {
                override fun createFromParcel(parcel: Parcel): UserPassPlainText {
                    // Reads username first and password second, matching writeToParcel. The !!
                    // throws if either slot held null.
                    return UserPassPlainText(parcel.readString()!!, parcel.readString()!!)
                }

                override fun newArray(size: Int): Array<UserPassPlainText?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    data class Ssh(
        val publicKey: String,
        val privateKey: String,
        val passphrase: String?,
    ) : Cred() {

        override fun toString(): String {
            // passphraseLen prints "null" when there is no passphrase and 0 when it is empty, so
            // the two cases can be told apart.
            return "Ssh(publicKey=$publicKey, privateKeyLen=${privateKey.length}, passphraseLen=${passphrase?.length})"
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.apply {
                writeString(publicKey)
                writeString(privateKey)
                writeString(passphrase)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Ssh> = object : Parcelable.Creator<Ssh> {
                override fun createFromParcel(parcel: Parcel): Ssh {
                    return Ssh(parcel.readString()!!, parcel.readString()!!, parcel.readString())
                }

                override fun newArray(size: Int): Array<Ssh?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
