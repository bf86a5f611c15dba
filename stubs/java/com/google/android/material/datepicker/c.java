// Stand-in for the material library's obfuscated Parcelable creator that the PayU models name by
// tag: builds each model from a Parcel in the order that its writeToParcel writes. Typed lists
// are read with the creator of the model that they hold here: banks are NetbankingDetails, the
// grouped lists hold BankTypeList, offer items are PaymentSummary.
package com.google.android.material.datepicker;

import android.os.Parcel;
import android.os.Parcelable;

import com.payu.india.Model.BankTypeList;
import com.payu.india.Model.FilterOptions;
import com.payu.india.Model.GeoLocation;
import com.payu.india.Model.GroupedLists;
import com.payu.india.Model.LocationDetails;
import com.payu.india.Model.NetbankingDetails;
import com.payu.india.Model.PaymentOfferResponse;
import com.payu.india.Model.PaymentOptions;
import com.payu.india.Model.PaymentSummary;

public final class c implements Parcelable.Creator {
    public final int a;

    public c(int tag) {
        this.a = tag;
    }

    @Override
    public Object createFromParcel(Parcel in) {
        switch (a) {
            case 9: {
                PaymentOptions o = new PaymentOptions();
                o.merchantName = in.readString();
                o.orderId = in.readString();
                o.currency = in.readString();
                o.mode = in.readString();
                o.bankCode = in.readString();
                o.isPrepaid = in.readByte() != 0;
                o.isSandbox = in.readByte() != 0;
                o.isRecurring = in.readByte() != 0;
                o.isSaved = in.readByte() != 0;
                o.userCredentials = in.readString();
                o.customerName = in.readString();
                o.email = in.readString();
                o.isSecure = in.readByte() != 0;
                return o;
            }
            case 11:
                return new GeoLocation(in);
            case 12:
                return new LocationDetails(in);
            case 13: {
                BankTypeList o = new BankTypeList();
                o.name = in.readString();
                o.code = in.readString();
                o.items = in.createTypedArrayList(NetbankingDetails.CREATOR);
                return o;
            }
            case 14: {
                PaymentSummary o = new PaymentSummary();
                o.title = in.readString();
                o.value = in.readInt();
                o.bankCodes = in.createStringArrayList();
                o.bankLimit = in.readInt();
                return o;
            }
            case 15: {
                PaymentOfferResponse o = new PaymentOfferResponse();
                o.cardType = in.readString();
                o.bankName = in.readString();
                o.cardNumber = in.readString();
                o.expiryMonth = in.readString();
                o.cardHolder = in.readString();
                o.cvv = in.readString();
                o.issuer = in.readString();
                o.expiryYear = in.readString();
                o.offerItems = in.createTypedArrayList(PaymentSummary.CREATOR);
                o.isEnabled = in.readByte() != 0;
                o.message = in.readString();
                o.offerOptions = in.createStringArrayList();
                return o;
            }
            case 16: {
                GroupedLists o = new GroupedLists();
                o.primaryItems = in.createTypedArrayList(BankTypeList.CREATOR);
                o.secondaryItems = in.createTypedArrayList(BankTypeList.CREATOR);
                o.tertiaryItems = in.createTypedArrayList(BankTypeList.CREATOR);
                return o;
            }
            case 17:
                return new NetbankingDetails(in);
            case 18: {
                FilterOptions o = new FilterOptions();
                o.allowedBanks = in.createTypedArrayList(NetbankingDetails.CREATOR);
                o.blockedBanks = in.createTypedArrayList(NetbankingDetails.CREATOR);
                o.showAll = in.readByte() != 0;
                o.showOther = in.readByte() != 0;
                return o;
            }
            default:
                throw new IllegalArgumentException("no model for tag " + a);
        }
    }

    @Override
    public Object[] newArray(int size) {
        switch (a) {
            case 9: return new PaymentOptions[size];
            case 11: return new GeoLocation[size];
            case 12: return new LocationDetails[size];
            case 13: return new BankTypeList[size];
            case 14: return new PaymentSummary[size];
            case 15: return new PaymentOfferResponse[size];
            case 16: return new GroupedLists[size];
            case 17: return new NetbankingDetails[size];
            default: return new FilterOptions[size];
        }
    }
}
