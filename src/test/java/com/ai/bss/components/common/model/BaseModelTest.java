/*
 * Saves an entity that extends BaseModel and reads the stored row back over JDBC, inside a JPA
 * test slice. It checks that the data status, tenant code and both audit dates are filled without
 * the test setting them. It also checks that Jackson writes createDate as a GMT+8 "yyyy-MM-dd
 * HH:mm:ss" string.
 */
package com.ai.bss.components.common.model;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.text.SimpleDateFormat;
import java.util.Map;
import java.util.TimeZone;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.SpringBootConfiguration;
import org.springframework.boot.autoconfigure.EnableAutoConfiguration;
import org.springframework.boot.test.autoconfigure.orm.jpa.DataJpaTest;
import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.config.EnableJpaAuditing;
import org.springframework.data.jpa.repository.config.EnableJpaRepositories;
import org.springframework.jdbc.core.JdbcTemplate;

@DataJpaTest
class BaseModelTest {

    @SpringBootConfiguration
    @EnableAutoConfiguration
    @EnableJpaAuditing
    @EnableJpaRepositories(considerNestedRepositories = true)
    static class AuditingConfig {
    }

    @Entity
    @Table(name = "customer")
    public static class Customer extends BaseModel {
        @Id
        @GeneratedValue
        private Long id;

        public Long getId() {
            return id;
        }
    }

    interface CustomerRepository extends JpaRepository<Customer, Long> {
    }

    @Autowired
    private CustomerRepository repository;

    @Autowired
    private JdbcTemplate jdbcTemplate;

    @Test
    void savedEntityGetsAuditDatesAndDefaults() throws Exception {
        // The flush sends the insert now, so the JDBC query in the same test transaction can see
        // the row.
        Customer customer = repository.saveAndFlush(new Customer());

        // queryForMap returns a case-insensitive map, so the upper-case keys below match whatever
        // case the database reports.
        Map<String, Object> row = jdbcTemplate.queryForMap(
                "select data_status, tenant_code, create_date, done_date from customer where id = ?", customer.getId());
        assertEquals("1", row.get("DATA_STATUS"));
        assertEquals("ASIAINFO", row.get("TENANT_CODE"));
        assertNotNull(row.get("CREATE_DATE"));
        assertNotNull(row.get("DONE_DATE"));

        // The expected string uses GMT+8 whatever the JVM's time zone is. The assertion holds only
        // if the serializer also writes createDate in that zone and pattern.
        SimpleDateFormat gmt8 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        gmt8.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        String json = new ObjectMapper().writeValueAsString(customer);
        assertTrue(json.contains("\"createDate\":\"" + gmt8.format(customer.getCreateDate()) + "\""), json);
    }
}
