/*
 * Abstract JPA mapped superclass that carries common remark, validity, status, audit, area and
 * tenant columns for the entities that extend it. Spring Data's AuditingEntityListener fills
 * createDate and doneDate when auditing is enabled in the application, while the operator,
 * organisation and area fields are plain values the caller must set. New instances start with
 * dataStatus from CommonConstant.STATUS_NORMAL_STR and tenantCode from CommonConstant.TENANT_CODE.
 * A subclass saved without touching those two fields is therefore stored with normal status under
 * the default tenant.
 */
package com.ai.bss.components.common.model;

import com.ai.bss.components.common.constant.CommonConstant;
import com.fasterxml.jackson.annotation.JsonFormat;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.EntityListeners;
import javax.persistence.MappedSuperclass;

import org.springframework.data.annotation.CreatedDate;
import org.springframework.data.annotation.LastModifiedDate;
import org.springframework.data.jpa.domain.support.AuditingEntityListener;

/**
 * Being a mapped superclass, it has no table of its own, and each entity subclass maps these
 * columns into its own table.
 */
@MappedSuperclass
@EntityListeners(AuditingEntityListener.class)
public abstract class BaseModel implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * 备注
     */
    @Column(name = "remarks")
    private String remarks;

    /**
     * 有效开始时间
     */
    @Column(name = "valid_date")
    private Date validDate;

    /**
     * 有效结束时间
     */
    @Column(name = "expire_date")
    private Date expireDate;

    //数据状态，1：正常,0：删除
    @Column(name = "data_status")
    private String dataStatus = CommonConstant.STATUS_NORMAL_STR;//默认1

    //创建时间
    @CreatedDate
    @Column(name = "create_date")
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    private Date createDate;

    //创建人
    @Column(name = "create_op_id")
    private String createOpId;

    //创建部门
    @Column(name = "create_org_id")
    private String createOrgId;

    //流程实例ID
    @Column(name = "done_code")
    private Long doneCode;

    //最后修改时间
    @LastModifiedDate
    @Column(name = "done_date")
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    private Date doneDate;

    //最后修改操作员
    @Column(name = "op_id")
    private String opId;

    //最后修改部门
    @Column(name = "org_id")
    private String orgId;

    //管理地市
    @Column(name = "mgmt_district")
    private String mgmtDistrict;

    //管理区县
    @Column(name = "mgmt_county")
    private String mgmtCounty;

    //处于地市
    @Column(name = "region_id")
    private String regionId;

    //租户编码
    @Column(name = "tenant_code")
    private String tenantCode = CommonConstant.TENANT_CODE;

    /**
     * JPA needs this no-argument constructor to create entities, and field initialisers still run,
     * so dataStatus and tenantCode receive their defaults here.
     */
    public BaseModel() {
    }

    public String getRemarks() {
        return remarks;
    }

    /**
     * Nothing in this class checks that expireDate falls after validDate; both dates are stored
     * exactly as set.
     */
    public Date getValidDate() {
        return validDate;
    }

    public Date getExpireDate() {
        return expireDate;
    }

    /**
     * Holds a String, so compare it with the string constants STATUS_NORMAL_STR or DEL_FLAG_STR,
     * not with the Integer constants STATUS_NORMAL or DEL_FLAG.
     */
    public String getDataStatus() {
        return dataStatus;
    }

    /**
     * When this object is written as JSON, createDate and doneDate use the pattern yyyy-MM-dd
     * HH:mm:ss in GMT+8, whatever the server's time zone.
     */
    public Date getCreateDate() {
        return createDate;
    }

    public String getCreateOpId() {
        return createOpId;
    }

    public String getCreateOrgId() {
        return createOrgId;
    }

    public Long getDoneCode() {
        return doneCode;
    }

    public Date getDoneDate() {
        return doneDate;
    }

    public String getOpId() {
        return opId;
    }

    public String getOrgId() {
        return orgId;
    }

    public String getMgmtDistrict() {
        return mgmtDistrict;
    }

    public String getMgmtCounty() {
        return mgmtCounty;
    }

    public String getRegionId() {
        return regionId;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setValidDate(Date validDate) {
        this.validDate = validDate;
    }

    public void setExpireDate(Date expireDate) {
        this.expireDate = expireDate;
    }

    /**
     * Accepts any string without checking it, and passing null replaces the default status.
     */
    public void setDataStatus(String dataStatus) {
        this.dataStatus = dataStatus;
    }

    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }

    public void setCreateOpId(String createOpId) {
        this.createOpId = createOpId;
    }

    public void setCreateOrgId(String createOrgId) {
        this.createOrgId = createOrgId;
    }

    public void setDoneCode(Long doneCode) {
        this.doneCode = doneCode;
    }

    /**
     * When auditing is active, the listener sets doneDate again on each save, so a value set by
     * hand does not last past the next save.
     */
    public void setDoneDate(Date doneDate) {
        this.doneDate = doneDate;
    }

    public void setOpId(String opId) {
        this.opId = opId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public void setMgmtDistrict(String mgmtDistrict) {
        this.mgmtDistrict = mgmtDistrict;
    }

    public void setMgmtCounty(String mgmtCounty) {
        this.mgmtCounty = mgmtCounty;
    }

    public void setRegionId(String regionId) {
        this.regionId = regionId;
    }

    /**
     * Passing null here replaces the default tenant code that the field initialiser assigned.
     */
    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }
}
