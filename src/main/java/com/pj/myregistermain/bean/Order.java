/*
 * Holds one registration order as a plain data holder: the hospital, department, patient, doctor
 * and visit slot it books, its type and status codes, fees, dates, QR codes and the users who
 * created and accepted it. Private fields are reached through matching getters and setters. A
 * group of public fields and the nested UserPayment record are read and written directly. The
 * accessors only store and return values, with no checks, defaults or derived results, so the
 * fields are null, zero or false until set. It extends BaseEntity and is Serializable with a fixed
 * version id.
 */
package com.pj.myregistermain.bean;

import java.io.Serializable;
import java.util.Date;

/**
 * @description: entity of order
 */
public class Order extends BaseEntity implements Serializable
{

	/**
	 * A fixed version id keeps serialized Order data readable after compatible field changes.
	 * Otherwise a computed id could change and the read would fail on the mismatch.
	 */
	private static final long serialVersionUID = 1L;
	private int orderType; // order type
	/**
	 * The department, hospital and patient are held as object references rather than ids, so the
	 * order carries their data with it.
	 */
	private HospitalDepartment department;
	private int orderStatus; // order status
	private int paymentStatus; // payment status
	private Date acceptDate; // date of accept
	private String patientComments; // patient's comments to order
	private String acceptorComments; // response from acceptor
	private String serialNo; // order no
	private Date completeDate; // complete date
	/**
	 * This field is public and has no accessors, unlike the private fields around it, so it is
	 * read and written directly.
	 */
	public String completeQRCode; // QR code for complete order
	private User creatorUser; // the patient
	private WaiterUser waiterUser; // patient's companier, waiter
	private Hospital hospital;
	private Patient patient;
	/**
	 * The visit date and time slot are stored as strings, not Date, so no parsing or validation
	 * happens here.
	 */
	private String visitDate;
	private String visitTime; // Mingzhong/Shangwu / Xiawu
	private User acceptUser;
	/**
	 * This is a boxed Double, unlike the primitive fee fields, so it is null when not set.
	 * Unboxing a null amount into a double throws NullPointerException.
	 */
	private Double amount;
	private int outpatientType; // Normal or Special
	private int visitType; // normal: 0, subscribe: 1
	private boolean isAgreeAdjustment; // is agree for adjust by HIS
	private String doctor; // Name of doctor
	private TicketImage ticketImage; // 临时保存，用于保存预约单数据
	private double serviceFee; // 服务费
	private double registrationFee; // 挂号费
	/**
	 * The fields from here through userPayment are public and have no accessors, so callers read
	 * and write them directly.
	 */
	public boolean isHidden; //是否隐藏该项
	public int cancelType; //2： 超时自动取消   1： 手动取消   0：没有取消
	public String getTicketQRCode;//获取就诊码
	/**
	 * These are the remaining times for registration and payment. This class does not fix their
	 * unit.
	 */
	public long regRemainingTime;
	public long payRemainingTime;
	public long doctorId;
	public UserPayment userPayment;
	/**
	 * This field is private with a getter but no setter in this class, so through the accessors it
	 * can only be read.
	 */
	private String qrCode; // QR code shown with the order

	public String getQrCode() {
		return qrCode;
	}

	public int getVisitType() {
		return visitType;
	}

	public void setVisitType(int visitType) {
		this.visitType = visitType;
	}

	public Patient getPatient()
	{
		return patient;
	}

	public void setPatient(Patient patient)
	{
		this.patient = patient;
	}

	public Hospital getHospital()
	{
		return hospital;
	}

	public void setHospital(Hospital hospital)
	{
		this.hospital = hospital;
	}

	public HospitalDepartment getDepartment()
	{
		return department;
	}

	public void setDepartment(HospitalDepartment department)
	{
		this.department = department;
	}

	public int getOutpatientType()
	{
		return outpatientType;
	}

	public void setOutpatientType(int outpatientType)
	{
		this.outpatientType = outpatientType;
	}

	public User getAcceptUser()
	{
		return acceptUser;
	}

	public void setAcceptUser(User acceptUser)
	{
		this.acceptUser = acceptUser;
	}

	public Double getAmount()
	{
		return amount;
	}

	public void setAmount(Double amount)
	{
		this.amount = amount;
	}

	public String getVisitDate()
	{
		return visitDate;
	}

	public void setVisitDate(String visitDate)
	{
		this.visitDate = visitDate;
	}

	public int getPaymentStatus()
	{
		return paymentStatus;
	}

	public void setPaymentStatus(int paymentStatus)
	{
		this.paymentStatus = paymentStatus;
	}

	public int getOrderStatus()
	{
		return orderStatus;
	}

	public void setOrderStatus(int orderStatus)
	{
		this.orderStatus = orderStatus;
	}

	public Date getAcceptDate()
	{
		return acceptDate;
	}

	public void setAcceptDate(Date acceptDate)
	{
		this.acceptDate = acceptDate;
	}

	public String getPatientComments()
	{
		return patientComments;
	}

	public void setPatientComments(String patientComments)
	{
		this.patientComments = patientComments;
	}

	public String getAcceptorComments()
	{
		return acceptorComments;
	}

	public void setAcceptorComments(String acceptorComments)
	{
		this.acceptorComments = acceptorComments;
	}

	public User getCreatorUser()
	{
		return creatorUser;
	}

	public void setCreatorUser(User creatorUser)
	{
		this.creatorUser = creatorUser;
	}

	public WaiterUser getWaiterUser()
	{
		return waiterUser;
	}

	public void setWaiterUser(WaiterUser waiterUser)
	{
		this.waiterUser = waiterUser;
	}

	public int getOrderType()
	{
		return orderType;
	}

	public void setOrderType(int orderType)
	{
		this.orderType = orderType;
	}

	public String getSerialNo()
	{
		return serialNo;
	}

	public void setSerialNo(String serialNo)
	{
		this.serialNo = serialNo;
	}

	public Date getCompleteDate()
	{
		return completeDate;
	}

	public void setCompleteDate(Date completeDate)
	{
		this.completeDate = completeDate;
	}

	public String getVisitTime()
	{
		return visitTime;
	}

	public void setVisitTime(String visitTime)
	{
		this.visitTime = visitTime;
	}

	/**
	 * This is the read side of the flag written by setIsAgreeAdjustment.
	 */
	public boolean isAgreeAdjustment() {
		return isAgreeAdjustment;
	}

	public void setIsAgreeAdjustment(boolean isAgreeAdjustment) {
		this.isAgreeAdjustment = isAgreeAdjustment;
	}

	public String getDoctor() {
		return doctor;
	}

	public void setDoctor(String doctor) {
		this.doctor = doctor;
	}

	public TicketImage getTicketImage() {
		return ticketImage;
	}

	public void setTicketImage(TicketImage ticketImage) {
		this.ticketImage = ticketImage;
	}

	/**
	 * The service and registration fees are primitive doubles, so they read 0.0 rather than null
	 * until set. This class does not add them into amount.
	 */
	public double getServiceFee() {
		return serviceFee;
	}

	public void setServiceFee(double serviceFee) {
		this.serviceFee = serviceFee;
	}

	public double getRegistrationFee() {
		return registrationFee;
	}

	public void setRegistrationFee(double registrationFee) {
		this.registrationFee = registrationFee;
	}

	/**
	 * This payment record is attached to an order through the public userPayment field. All its
	 * fields are public and its dates are plain strings. value and discountMoney are stored
	 * separately, with no derived total.
	 */
	public static class UserPayment implements Serializable {
		public long id;
		public long orderId;
		public double value;
		public String orderNo;
		public String payDate;
		public String createDate;
		public double discountMoney;
		public CouponResponse.CouponDetail userCoupons;
	}
}
