/*
 * Carries one user profile as a Wire protobuf message of 19 tagged fields: 14 strings and 5 int32
 * values held as Integer. Values come in through the public all-arguments constructor or through
 * Builder, whose build() hands every builder field to that same constructor. Both paths therefore
 * share one rule: a null argument keeps the field's initial value, which is 0 for the five Integer
 * fields and null for the String fields. equals and hashCode cover the same 19 fields in the same
 * order, and the hash is cached in the hashCode field inherited from Message.
 */
package com.daltetia.jffx.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class MMe extends Message {

	private static final long serialVersionUID = 1L;
	public static final String DEFAULT_ID = "";
	public static final String DEFAULT_PHONE = "";
	public static final String DEFAULT_HEADIMG = "";
	public static final String DEFAULT_NAME = "";
	public static final String DEFAULT_BALANCE = "";
	public static final String DEFAULT_CREDIT = "";
	public static final String DEFAULT_JBCOIN = "";
	public static final String DEFAULT_RECOMMENDCODE = "";
	/**
	 * The Integer defaults are also the initial values of the matching fields, so the
	 * constructor's null fallback resolves to 0 for sex, notifyCnt, orderMsgCnt, prizeMsgCnt and
	 * queueMsgCnt.
	 */
	public static final Integer DEFAULT_SEX = Integer.valueOf(0);
	public static final String DEFAULT_CITYCODE = "";
	public static final Integer DEFAULT_NOTIFYCNT = Integer.valueOf(0);
	public static final String DEFAULT_CITY = "";
	public static final Integer DEFAULT_ORDERMSGCNT = Integer.valueOf(0);
	public static final Integer DEFAULT_PRIZEMSGCNT = Integer.valueOf(0);
	public static final Integer DEFAULT_QUEUEMSGCNT = Integer.valueOf(0);
	public static final String DEFAULT_CASH = "";
	public static final String DEFAULT_QUEUECITY = "";
	public static final String DEFAULT_ISFRESH = "";
	public static final String DEFAULT_ACCOUNT = "";

	/**
	 * Tag numbers identify fields in the encoded bytes, so renumbering or reusing a tag breaks
	 * decoding of data written with the old numbering.
	 */
	@ProtoField(tag = 1, type = Datatype.STRING)
	public String id;

	@ProtoField(tag = 2, type = Datatype.STRING)
	public String phone;

	@ProtoField(tag = 3, type = Datatype.STRING)
	public String headImg;

	@ProtoField(tag = 4, type = Datatype.STRING)
	public String name;

	@ProtoField(tag = 5, type = Datatype.STRING)
	public String balance;

	@ProtoField(tag = 6, type = Datatype.STRING)
	public String credit;

	@ProtoField(tag = 7, type = Datatype.STRING)
	public String jbcoin;

	@ProtoField(tag = 8, type = Datatype.STRING)
	public String recommendCode;

	/**
	 * Encoded as int32 but boxed so that null can stand for "not supplied" in the constructor and
	 * the builder.
	 */
	@ProtoField(tag = 9, type = Datatype.INT32)
	public Integer sex = DEFAULT_SEX;

	@ProtoField(tag = 10, type = Datatype.STRING)
	public String cityCode;

	@ProtoField(tag = 11, type = Datatype.INT32)
	public Integer notifyCnt = DEFAULT_NOTIFYCNT;

	@ProtoField(tag = 12, type = Datatype.STRING)
	public String city;

	@ProtoField(tag = 13, type = Datatype.INT32)
	public Integer orderMsgCnt = DEFAULT_ORDERMSGCNT;

	@ProtoField(tag = 14, type = Datatype.INT32)
	public Integer prizeMsgCnt = DEFAULT_PRIZEMSGCNT;

	@ProtoField(tag = 15, type = Datatype.INT32)
	public Integer queueMsgCnt = DEFAULT_QUEUEMSGCNT;

	@ProtoField(tag = 16, type = Datatype.STRING)
	public String cash;

	@ProtoField(tag = 17, type = Datatype.STRING)
	public String queueCity;

	@ProtoField(tag = 18, type = Datatype.STRING)
	public String isFresh;

	@ProtoField(tag = 19, type = Datatype.STRING)
	public String account;

	public MMe() {
	}

	/**
	 * Each argument replaces its field only when it is non-null, and at this point the fields hold
	 * just their initializers. For example, passing null for all 19 arguments leaves every String
	 * field null and the five Integer fields at 0. As a result, this constructor cannot set an
	 * Integer field to null.
	 */
	public MMe(String id, String phone, String headImg, String name,
			String balance, String credit, String jbcoin, String recommendCode,
			Integer sex, String cityCode, Integer notifyCnt, String city,
			Integer orderMsgCnt, Integer prizeMsgCnt, Integer queueMsgCnt,
			String cash, String queueCity, String isFresh, String account) {
		this.id = id == null ? this.id : id;
		this.phone = phone == null ? this.phone : phone;
		this.headImg = headImg == null ? this.headImg : headImg;
		this.name = name == null ? this.name : name;
		this.balance = balance == null ? this.balance : balance;
		this.credit = credit == null ? this.credit : credit;
		this.jbcoin = jbcoin == null ? this.jbcoin : jbcoin;
		this.recommendCode = recommendCode == null ? this.recommendCode
				: recommendCode;
		this.sex = sex == null ? this.sex : sex;
		this.cityCode = cityCode == null ? this.cityCode : cityCode;
		this.notifyCnt = notifyCnt == null ? this.notifyCnt : notifyCnt;
		this.city = city == null ? this.city : city;
		this.orderMsgCnt = orderMsgCnt == null ? this.orderMsgCnt : orderMsgCnt;
		this.prizeMsgCnt = prizeMsgCnt == null ? this.prizeMsgCnt : prizeMsgCnt;
		this.queueMsgCnt = queueMsgCnt == null ? this.queueMsgCnt : queueMsgCnt;
		this.cash = cash == null ? this.cash : cash;
		this.queueCity = queueCity == null ? this.queueCity : queueCity;
		this.isFresh = isFresh == null ? this.isFresh : isFresh;
		this.account = account == null ? this.account : account;
	}

	/**
	 * Runs the null-fallback constructor first, so builder fields left null get the same defaults
	 * as direct construction, and then passes the builder to the Message base through setBuilder.
	 */
	private MMe(Builder builder) {
		this(builder.id, builder.phone, builder.headImg, builder.name,
				builder.balance, builder.credit, builder.jbcoin,
				builder.recommendCode, builder.sex, builder.cityCode,
				builder.notifyCnt, builder.city, builder.orderMsgCnt,
				builder.prizeMsgCnt, builder.queueMsgCnt, builder.cash,
				builder.queueCity, builder.isFresh, builder.account);
		setBuilder(builder);
	}

	/**
	 * Same-reference objects match at once. Otherwise all 19 fields are compared pairwise with the
	 * inherited two-argument equals, and any mismatch ends the chain early.
	 */
	public boolean equals(Object obj) {
		if (obj == this) {
			return true;
		}
		if (!(obj instanceof MMe)) {
			return false;
		}
		MMe other = (MMe) obj;
		return equals(this.id, other.id) && equals(this.phone, other.phone)
				&& equals(this.headImg, other.headImg)
				&& equals(this.name, other.name)
				&& equals(this.balance, other.balance)
				&& equals(this.credit, other.credit)
				&& equals(this.jbcoin, other.jbcoin)
				&& equals(this.recommendCode, other.recommendCode)
				&& equals(this.sex, other.sex)
				&& equals(this.cityCode, other.cityCode)
				&& equals(this.notifyCnt, other.notifyCnt)
				&& equals(this.city, other.city)
				&& equals(this.orderMsgCnt, other.orderMsgCnt)
				&& equals(this.prizeMsgCnt, other.prizeMsgCnt)
				&& equals(this.queueMsgCnt, other.queueMsgCnt)
				&& equals(this.cash, other.cash)
				&& equals(this.queueCity, other.queueCity)
				&& equals(this.isFresh, other.isFresh)
				&& equals(this.account, other.account);
	}

	/**
	 * A cached value of 0 means the hash has not been computed yet. Starting from id, each field's
	 * hash is multiplied into a running total by 37, with null counting as 0. A total that happens
	 * to come out 0 is recomputed on every call. Reassigning a public field does not clear the
	 * cache, so the fields should stay unchanged after the first call for the hash to stay in step
	 * with equals.
	 */
	public int hashCode() {
		int result = this.hashCode;
		if (result == 0) {
			result = this.id != null ? this.id.hashCode() : 0;
			result = result * 37
					+ (this.phone != null ? this.phone.hashCode() : 0);
			result = result * 37
					+ (this.headImg != null ? this.headImg.hashCode() : 0);
			result = result * 37
					+ (this.name != null ? this.name.hashCode() : 0);
			result = result * 37
					+ (this.balance != null ? this.balance.hashCode() : 0);
			result = result * 37
					+ (this.credit != null ? this.credit.hashCode() : 0);
			result = result * 37
					+ (this.jbcoin != null ? this.jbcoin.hashCode() : 0);
			result = result * 37
					+ (this.recommendCode != null ? this.recommendCode
							.hashCode() : 0);
			result = result * 37
					+ (this.sex != null ? this.sex.hashCode() : 0);
			result = result * 37
					+ (this.cityCode != null ? this.cityCode.hashCode() : 0);
			result = result * 37
					+ (this.notifyCnt != null ? this.notifyCnt.hashCode() : 0);
			result = result * 37
					+ (this.city != null ? this.city.hashCode() : 0);
			result = result * 37
					+ (this.orderMsgCnt != null ? this.orderMsgCnt.hashCode()
							: 0);
			result = result * 37
					+ (this.prizeMsgCnt != null ? this.prizeMsgCnt.hashCode()
							: 0);
			result = result * 37
					+ (this.queueMsgCnt != null ? this.queueMsgCnt.hashCode()
							: 0);
			result = result * 37
					+ (this.cash != null ? this.cash.hashCode() : 0);
			result = result * 37
					+ (this.queueCity != null ? this.queueCity.hashCode() : 0);
			result = result * 37
					+ (this.isFresh != null ? this.isFresh.hashCode() : 0);
			result = result * 37
					+ (this.account != null ? this.account.hashCode() : 0);
			// Stored so that later calls return without walking the fields again.
			this.hashCode = result;
		}
		return result;
	}

	/**
	 * Fields here have no initializers, so anything left null reaches the message constructor and
	 * takes that field's default there.
	 */
	public static final class Builder extends Message.Builder<MMe> {
		private static final long serialVersionUID = 1L;
		public String id;
		public String phone;
		public String headImg;
		public String name;
		public String balance;
		public String credit;
		public String jbcoin;
		public String recommendCode;
		public Integer sex;
		public String cityCode;
		public Integer notifyCnt;
		public String city;
		public Integer orderMsgCnt;
		public Integer prizeMsgCnt;
		public Integer queueMsgCnt;
		public String cash;
		public String queueCity;
		public String isFresh;
		public String account;

		public Builder() {
		}

		/**
		 * Prefills every field from an existing message, so a caller can change a few fields and
		 * rebuild. A null message gives an empty builder.
		 */
		public Builder(MMe message) {
			super(message);
			if (message == null)
				return;
			this.id = message.id;
			this.phone = message.phone;
			this.headImg = message.headImg;
			this.name = message.name;
			this.balance = message.balance;
			this.credit = message.credit;
			this.jbcoin = message.jbcoin;
			this.recommendCode = message.recommendCode;
			this.sex = message.sex;
			this.cityCode = message.cityCode;
			this.notifyCnt = message.notifyCnt;
			this.city = message.city;
			this.orderMsgCnt = message.orderMsgCnt;
			this.prizeMsgCnt = message.prizeMsgCnt;
			this.queueMsgCnt = message.queueMsgCnt;
			this.cash = message.cash;
			this.queueCity = message.queueCity;
			this.isFresh = message.isFresh;
			this.account = message.account;
		}

		/**
		 * Each call creates a new MMe from the builder's current values. Integer fields still null
		 * at that moment become 0.
		 */
		public MMe build() {
			return new MMe(this);
		}
	}
}
