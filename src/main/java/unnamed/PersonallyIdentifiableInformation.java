/*
 * Holds optional identifiers and flags, each mapped to a JSON key through @JsonKey and each
 * starting as null. equals and hashCode cover all fifteen fields, so two instances are equal only
 * when every pair of fields matches. toString prints the fields in declaration order.
 */
package unnamed;

public final class PersonallyIdentifiableInformation {
   @JsonKey("pvid")
   public String appSetId = null;
   @JsonKey("pvid_s")
   public Integer appSetIdScope = null;
   @JsonKey("paidv1_id_android")
   public String perAppIdV1 = null;
   /**
    * The v1 creation time is kept in two separate fields, under keys with and without the seconds
    * suffix. Nothing here converts one into the other.
    */
   @JsonKey("paidv1_creation_time_android")
   public Long paidV1CreationTimeMilliseconds = null;
   @JsonKey("paidv1_creation_time_android_seconds")
   public Long paidV1CreationTimeSeconds = null;
   @JsonKey("paidv2_id_android")
   public String perAppIdV2 = null;
   @JsonKey("paidv2_creation_time_android")
   public Long paidV2CreationTimeMilliseconds = null;
   @JsonKey("paidv2_user_option_android")
   public Boolean paidV2UserOption = null;
   @JsonKey("paidv2_pub_option_android")
   public Boolean paidV2PubOption = null;
   @JsonKey("rdid")
   public String resettableDeviceId = null;
   @JsonKey("is_lat")
   public Boolean isLimitedAdTracking = null;
   @JsonKey("idtype")
   public String idType = null;
   @JsonKey("adsid")
   public String adsId = null;
   @JsonKey("afai")
   public String amazonFireAdId = null;
   @JsonKey("is_afai_lat")
   public Boolean isAmazonFireAdIdLimitAdTracking = null;

   /**
    * The int argument is not read; the no-argument constructor delegates here with 0.
    */
   public PersonallyIdentifiableInformation(int ignored) {
   }

   public PersonallyIdentifiableInformation() {
      this(0);
   }

   @Override
   public final boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (!(o instanceof PersonallyIdentifiableInformation)) {
         return false;
      } else {
         PersonallyIdentifiableInformation that = (PersonallyIdentifiableInformation)o;
         // Each pair of fields goes through ObjectEquality.areEqual in declaration order, and the
         // && chain stops at the first mismatch.
         if (ObjectEquality.areEqual(this.appSetId, that.appSetId) && ObjectEquality.areEqual(this.appSetIdScope, that.appSetIdScope) && ObjectEquality.areEqual(this.perAppIdV1, that.perAppIdV1) && ObjectEquality.areEqual(this.paidV1CreationTimeMilliseconds, that.paidV1CreationTimeMilliseconds) && ObjectEquality.areEqual(this.paidV1CreationTimeSeconds, that.paidV1CreationTimeSeconds) && ObjectEquality.areEqual(this.perAppIdV2, that.perAppIdV2) && ObjectEquality.areEqual(this.paidV2CreationTimeMilliseconds, that.paidV2CreationTimeMilliseconds) && ObjectEquality.areEqual(this.paidV2UserOption, that.paidV2UserOption) && ObjectEquality.areEqual(this.paidV2PubOption, that.paidV2PubOption) && ObjectEquality.areEqual(this.resettableDeviceId, that.resettableDeviceId) && ObjectEquality.areEqual(this.isLimitedAdTracking, that.isLimitedAdTracking) && ObjectEquality.areEqual(this.idType, that.idType) && ObjectEquality.areEqual(this.adsId, that.adsId) && ObjectEquality.areEqual(this.amazonFireAdId, that.amazonFireAdId) && ObjectEquality.areEqual(this.isAmazonFireAdIdLimitAdTracking, that.isAmazonFireAdIdLimitAdTracking)) {
            return true;
         }

         return false;
      }
   }

   @Override
   public final int hashCode() {
      // Folds the fields in declaration order as result * 31 + fieldHash, with 0 for null. If only
      // appSetId is set, the result is appSetId.hashCode() multiplied by 31 fourteen times,
      // wrapping on int overflow.
      int result = this.appSetId == null ? 0 : this.appSetId.hashCode();
      result = result * 31 + (this.appSetIdScope == null ? 0 : this.appSetIdScope.hashCode());
      result = result * 31 + (this.perAppIdV1 == null ? 0 : this.perAppIdV1.hashCode());
      result = result * 31 + (this.paidV1CreationTimeMilliseconds == null ? 0 : this.paidV1CreationTimeMilliseconds.hashCode());
      result = result * 31 + (this.paidV1CreationTimeSeconds == null ? 0 : this.paidV1CreationTimeSeconds.hashCode());
      result = result * 31 + (this.perAppIdV2 == null ? 0 : this.perAppIdV2.hashCode());
      result = result * 31 + (this.paidV2CreationTimeMilliseconds == null ? 0 : this.paidV2CreationTimeMilliseconds.hashCode());
      result = result * 31 + (this.paidV2UserOption == null ? 0 : this.paidV2UserOption.hashCode());
      result = result * 31 + (this.paidV2PubOption == null ? 0 : this.paidV2PubOption.hashCode());
      result = result * 31 + (this.resettableDeviceId == null ? 0 : this.resettableDeviceId.hashCode());
      result = result * 31 + (this.isLimitedAdTracking == null ? 0 : this.isLimitedAdTracking.hashCode());
      result = result * 31 + (this.idType == null ? 0 : this.idType.hashCode());
      result = result * 31 + (this.adsId == null ? 0 : this.adsId.hashCode());
      result = result * 31 + (this.amazonFireAdId == null ? 0 : this.amazonFireAdId.hashCode());
      result = result * 31 + (this.isAmazonFireAdIdLimitAdTracking == null ? 0 : this.isAmazonFireAdIdLimitAdTracking.hashCode());
      return result;
   }

   @Override
   public final String toString() {
      // Fields are copied to locals and appended in order. A null field prints as "null" through
      // StringBuilder.append.
      String appSetId = this.appSetId;
      Integer appSetIdScope = this.appSetIdScope;
      String perAppIdV1 = this.perAppIdV1;
      Long paidV1CreationTimeMilliseconds = this.paidV1CreationTimeMilliseconds;
      Long paidV1CreationTimeSeconds = this.paidV1CreationTimeSeconds;
      String perAppIdV2 = this.perAppIdV2;
      Long paidV2CreationTimeMilliseconds = this.paidV2CreationTimeMilliseconds;
      Boolean paidV2UserOption = this.paidV2UserOption;
      Boolean paidV2PubOption = this.paidV2PubOption;
      String resettableDeviceId = this.resettableDeviceId;
      Boolean isLimitedAdTracking = this.isLimitedAdTracking;
      String idType = this.idType;
      String adsId = this.adsId;
      String amazonFireAdId = this.amazonFireAdId;
      Boolean isAmazonFireAdIdLimitAdTracking = this.isAmazonFireAdIdLimitAdTracking;
      StringBuilder text = new StringBuilder("PersonallyIdentifiableInformation(appSetId=");
      text.append(appSetId);
      text.append(", appSetIdScope=");
      text.append(appSetIdScope);
      text.append(", perAppIdV1=");
      text.append(perAppIdV1);
      text.append(", paidV1CreationTimeMilliseconds=");
      text.append(paidV1CreationTimeMilliseconds);
      text.append(", paidV1CreationTimeSeconds=");
      text.append(paidV1CreationTimeSeconds);
      text.append(", perAppIdV2=");
      text.append(perAppIdV2);
      text.append(", paidV2CreationTimeMilliseconds=");
      text.append(paidV2CreationTimeMilliseconds);
      text.append(", paidV2UserOption=");
      text.append(paidV2UserOption);
      text.append("");
      text.append(paidV2PubOption);
      text.append("");
      text.append(resettableDeviceId);
      text.append(", isLimitedAdTracking=");
      text.append(isLimitedAdTracking);
      text.append(", idTypeParameter=");
      text.append(idType);
      text.append("");
      // Appends adsId, the amazonFireAdId label, that value and the next label, in that order.
      TextHelpers.appendParts(text, adsId, ", amazonFireAdId=", amazonFireAdId, ", isAmazonFireAdIdLimitAdTracking=");
      text.append(isAmazonFireAdIdLimitAdTracking);
      text.append(")");
      return text.toString();
   }
}
