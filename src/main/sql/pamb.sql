-- Bundled database of the app (R.raw.pamb). The build runs this file through sqlite3 and DataBaseHandler
-- copies the result to the app's database folder and opens it as version 8.
-- Coordinates are TEXT (parsed with Float.parseFloat / Double.parseDouble), ids are INTEGER PRIMARY KEY,
-- link and cost columns are INTEGER so that quoted numbers in the app's queries compare as numbers.
-- Places lie around the areas at different distances; none sits exactly on an area's coordinates.

PRAGMA user_version = 8;

BEGIN TRANSACTION;

CREATE TABLE android_metadata (locale TEXT);
INSERT INTO android_metadata VALUES ('en_US');

CREATE TABLE country (
	country_id INTEGER PRIMARY KEY,
	country_name TEXT
);
INSERT INTO country (country_name) VALUES ('Malaysia');

CREATE TABLE area (
	area_id INTEGER PRIMARY KEY,
	countryref_id INTEGER,
	area_name TEXT,
	area_lat TEXT,
	area_long TEXT
);
INSERT INTO area (countryref_id, area_name, area_lat, area_long) VALUES (1, 'Kuala Lumpur', '3.1390', '101.6869');
INSERT INTO area (countryref_id, area_name, area_lat, area_long) VALUES (1, 'Petaling Jaya', '3.1073', '101.6067');
INSERT INTO area (countryref_id, area_name, area_lat, area_long) VALUES (1, 'Cheras', '3.0940', '101.7490');
INSERT INTO area (countryref_id, area_name, area_lat, area_long) VALUES (1, 'Ampang', '3.1500', '101.7600');
INSERT INTO area (countryref_id, area_name, area_lat, area_long) VALUES (1, 'Shah Alam', '3.0733', '101.5185');

-- hos_phone2 is the panel flag ('1' panel, '0' not); hos_pincode holds the website line of the detail
-- screen; hos_desc holds the opening hours shown there.
CREATE TABLE hospital (
	hos_id INTEGER PRIMARY KEY,
	area_id INTEGER,
	hos_name TEXT,
	hos_lat TEXT,
	hos_long TEXT,
	hos_address1 TEXT,
	hos_address2 TEXT,
	hos_address3 TEXT,
	hos_pincode TEXT,
	hos_phone1 TEXT,
	hos_phone2 TEXT,
	hos_mobile TEXT,
	hos_faxno TEXT,
	hos_starttiming TEXT,
	hos_endtiming TEXT,
	hos_deposit TEXT,
	hos_discount TEXT,
	hos_desc TEXT,
	PRUprestige_indicator TEXT,
	PRUprestige_View_Benefit_Link TEXT
);
INSERT INTO hospital (area_id, hos_name, hos_lat, hos_long, hos_address1, hos_address2, hos_address3, hos_pincode, hos_phone1, hos_phone2, hos_mobile, hos_faxno, hos_starttiming, hos_endtiming, hos_deposit, hos_discount, hos_desc, PRUprestige_indicator, PRUprestige_View_Benefit_Link)
	VALUES (1, 'Bukit Bintang Medical Centre', '3.1466', '101.7100', 'Lot 8, Jalan Bukit Bintang', 'Bukit Bintang', '55100 Kuala Lumpur', 'www.bukitbintangmedical.example', '03-2141 8000', '1', '012-214 1800', '03-2141 8001', '00:00', '23:59', 'RM 2,000', '10%', 'Open 24 hours', 'Y', 'http://www.insurer.example/prestige/bukit-bintang');
INSERT INTO hospital (area_id, hos_name, hos_lat, hos_long, hos_address1, hos_address2, hos_address3, hos_pincode, hos_phone1, hos_phone2, hos_mobile, hos_faxno, hos_starttiming, hos_endtiming, hos_deposit, hos_discount, hos_desc, PRUprestige_indicator, PRUprestige_View_Benefit_Link)
	VALUES (1, 'Titiwangsa Specialist Hospital', '3.1720', '101.6950', '21, Jalan Pahang', 'Titiwangsa', '53000 Kuala Lumpur', 'www.titiwangsahospital.example', '03-4023 5500', '0', '012-402 3550', '03-4023 5501', '08:00', '22:00', 'RM 1,500', '5%', 'Daily 8.00am - 10.00pm', 'N', '');
INSERT INTO hospital (area_id, hos_name, hos_lat, hos_long, hos_address1, hos_address2, hos_address3, hos_pincode, hos_phone1, hos_phone2, hos_mobile, hos_faxno, hos_starttiming, hos_endtiming, hos_deposit, hos_discount, hos_desc, PRUprestige_indicator, PRUprestige_View_Benefit_Link)
	VALUES (2, 'Petaling Jaya Medical Centre', '3.1180', '101.6280', '1, Jalan Utara', 'Seksyen 52', '46200 Petaling Jaya', 'www.pjmedical.example', '03-7955 7000', '1', '012-795 5700', '03-7955 7001', '00:00', '23:59', 'RM 2,500', '10%', 'Open 24 hours', 'Y', 'http://www.insurer.example/prestige/petaling-jaya');
INSERT INTO hospital (area_id, hos_name, hos_lat, hos_long, hos_address1, hos_address2, hos_address3, hos_pincode, hos_phone1, hos_phone2, hos_mobile, hos_faxno, hos_starttiming, hos_endtiming, hos_deposit, hos_discount, hos_desc, PRUprestige_indicator, PRUprestige_View_Benefit_Link)
	VALUES (2, 'Damansara Specialist Centre', '3.1650', '101.6150', '119, Jalan SS 20/10', 'Damansara Utama', '47400 Petaling Jaya', 'www.damansaraspecialist.example', '03-7722 2800', '0', '012-772 2280', '03-7722 2801', '08:00', '21:00', 'RM 1,000', '', 'Daily 8.00am - 9.00pm', 'N', '');
INSERT INTO hospital (area_id, hos_name, hos_lat, hos_long, hos_address1, hos_address2, hos_address3, hos_pincode, hos_phone1, hos_phone2, hos_mobile, hos_faxno, hos_starttiming, hos_endtiming, hos_deposit, hos_discount, hos_desc, PRUprestige_indicator, PRUprestige_View_Benefit_Link)
	VALUES (3, 'Cheras Specialist Hospital', '3.0880', '101.7420', '1, Jalan Cerdas', 'Taman Connaught', '56000 Kuala Lumpur', 'www.cherasspecialist.example', '03-9145 3333', '0', '012-914 5333', '03-9145 3334', '08:00', '22:00', 'RM 800', '5%', 'Daily 8.00am - 10.00pm', 'N', '');
INSERT INTO hospital (area_id, hos_name, hos_lat, hos_long, hos_address1, hos_address2, hos_address3, hos_pincode, hos_phone1, hos_phone2, hos_mobile, hos_faxno, hos_starttiming, hos_endtiming, hos_deposit, hos_discount, hos_desc, PRUprestige_indicator, PRUprestige_View_Benefit_Link)
	VALUES (4, 'Ampang Medical Centre', '3.1580', '101.7520', '1, Jalan Mamanda 9', 'Taman Dato Ahmad Razali', '68000 Ampang', 'www.ampangmedical.example', '03-4270 4000', '1', '012-427 0400', '03-4270 4001', '00:00', '23:59', 'RM 1,800', '8%', 'Open 24 hours', 'N', '');
INSERT INTO hospital (area_id, hos_name, hos_lat, hos_long, hos_address1, hos_address2, hos_address3, hos_pincode, hos_phone1, hos_phone2, hos_mobile, hos_faxno, hos_starttiming, hos_endtiming, hos_deposit, hos_discount, hos_desc, PRUprestige_indicator, PRUprestige_View_Benefit_Link)
	VALUES (5, 'Shah Alam Specialist Hospital', '3.0700', '101.5200', '2, Jalan Tengku Ampuan Zabedah', 'Seksyen 9', '40100 Shah Alam', 'www.shahalamspecialist.example', '03-5513 1888', '1', '012-551 3188', '03-5513 1889', '00:00', '23:59', 'RM 2,000', '10%', 'Open 24 hours', 'Y', 'http://www.insurer.example/prestige/shah-alam');

-- Cost bands of the hospital filter: (0,100], (100,250], (250,500], above 500.
CREATE TABLE room_details (
	hosp_id INTEGER,
	hosp_name TEXT,
	room_type TEXT,
	room_cost INTEGER
);
INSERT INTO room_details VALUES (1, 'Bukit Bintang Medical Centre', 'Single Room', 350);
INSERT INTO room_details VALUES (1, 'Bukit Bintang Medical Centre', 'Deluxe Room', 650);
INSERT INTO room_details VALUES (2, 'Titiwangsa Specialist Hospital', 'Four Bed Room', 90);
INSERT INTO room_details VALUES (2, 'Titiwangsa Specialist Hospital', 'Single Room', 180);
INSERT INTO room_details VALUES (3, 'Petaling Jaya Medical Centre', 'Twin Room', 150);
INSERT INTO room_details VALUES (3, 'Petaling Jaya Medical Centre', 'Single Room', 280);
INSERT INTO room_details VALUES (4, 'Damansara Specialist Centre', 'Single Room', 240);
INSERT INTO room_details VALUES (5, 'Cheras Specialist Hospital', 'Four Bed Room', 80);
INSERT INTO room_details VALUES (6, 'Ampang Medical Centre', 'Single Room', 220);
INSERT INTO room_details VALUES (6, 'Ampang Medical Centre', 'Suite', 900);
INSERT INTO room_details VALUES (7, 'Shah Alam Specialist Hospital', 'Twin Room', 120);
INSERT INTO room_details VALUES (7, 'Shah Alam Specialist Hospital', 'Single Room', 260);

-- doctor_type 'Resident' = panel doctor for pre-insurance (linked to clinics); any other type = doctor
-- for claims (linked to hospitals).
CREATE TABLE doctor (
	doctor_id INTEGER PRIMARY KEY,
	doctor_name TEXT,
	doctor_spec TEXT,
	doctor_telephone TEXT,
	doctor_telephone_extention TEXT,
	doctor_fax TEXT,
	doctor_time TEXT,
	doctor_type TEXT
);
INSERT INTO doctor (doctor_name, doctor_spec, doctor_telephone, doctor_telephone_extention, doctor_fax, doctor_time, doctor_type) VALUES ('Dr Ahmad Faizal bin Hassan', 'Cardiology', '03-2141 8120', '120', '03-2141 8001', 'Mon - Fri 9.00am - 5.00pm', 'Consultant');
INSERT INTO doctor (doctor_name, doctor_spec, doctor_telephone, doctor_telephone_extention, doctor_fax, doctor_time, doctor_type) VALUES ('Dr Tan Wei Ming', 'Orthopaedics', '03-2141 8135', '135', '03-2141 8001', 'Mon - Sat 9.00am - 1.00pm', 'Consultant');
INSERT INTO doctor (doctor_name, doctor_spec, doctor_telephone, doctor_telephone_extention, doctor_fax, doctor_time, doctor_type) VALUES ('Dr Priya Ramasamy', 'Paediatrics', '03-4023 5521', '', '03-4023 5501', 'Mon - Fri 10.00am - 6.00pm', 'Consultant');
INSERT INTO doctor (doctor_name, doctor_spec, doctor_telephone, doctor_telephone_extention, doctor_fax, doctor_time, doctor_type) VALUES ('Dr Lim Chee Keong', 'General Surgery', '03-7955 7210', '210', '03-7955 7001', 'Mon - Fri 8.30am - 4.30pm', 'Consultant');
INSERT INTO doctor (doctor_name, doctor_spec, doctor_telephone, doctor_telephone_extention, doctor_fax, doctor_time, doctor_type) VALUES ('Dr Nurul Aina binti Ismail', 'Obstetrics and Gynaecology', '03-7722 2815', '15', '03-7722 2801', 'Tue - Sat 9.00am - 5.00pm', 'Visiting');
INSERT INTO doctor (doctor_name, doctor_spec, doctor_telephone, doctor_telephone_extention, doctor_fax, doctor_time, doctor_type) VALUES ('Dr Wong Mei Ling', 'General Practice', '03-9145 3340', '', '03-9145 3334', 'Daily 8.00am - 8.00pm', 'Visiting');
INSERT INTO doctor (doctor_name, doctor_spec, doctor_telephone, doctor_telephone_extention, doctor_fax, doctor_time, doctor_type) VALUES ('Dr Rajesh Kumar', 'Dermatology', '03-4270 4088', '88', '03-4270 4001', 'Mon - Thu 2.00pm - 8.00pm', 'Consultant');
INSERT INTO doctor (doctor_name, doctor_spec, doctor_telephone, doctor_telephone_extention, doctor_fax, doctor_time, doctor_type) VALUES ('Dr Siti Hajar binti Omar', 'General Practice', '03-2691 4455', '', '03-2691 4456', 'Mon - Sat 8.00am - 10.00pm', 'Resident');
INSERT INTO doctor (doctor_name, doctor_spec, doctor_telephone, doctor_telephone_extention, doctor_fax, doctor_time, doctor_type) VALUES ('Dr Chong Kah Wai', 'Paediatrics', '03-2691 4457', '2', '03-2691 4456', 'Mon - Fri 9.00am - 6.00pm', 'Resident');
INSERT INTO doctor (doctor_name, doctor_spec, doctor_telephone, doctor_telephone_extention, doctor_fax, doctor_time, doctor_type) VALUES ('Dr Kavitha Subramaniam', 'General Practice', '03-2148 6600', '', '03-2148 6601', 'Daily 9.00am - 9.00pm', 'Resident');
INSERT INTO doctor (doctor_name, doctor_spec, doctor_telephone, doctor_telephone_extention, doctor_fax, doctor_time, doctor_type) VALUES ('Dr Mohd Hafiz bin Yusof', 'Dermatology', '03-7728 1122', '', '03-7728 1123', 'Mon - Fri 9.00am - 5.00pm', 'Resident');
INSERT INTO doctor (doctor_name, doctor_spec, doctor_telephone, doctor_telephone_extention, doctor_fax, doctor_time, doctor_type) VALUES ('Dr Lee Siew Lan', 'General Practice', '03-9132 7788', '', '03-9132 7789', 'Mon - Sat 8.30am - 9.30pm', 'Resident');

-- Dr Tan Wei Ming works at both hospitals within 5 km of the first area, and the Resident Dr Chong Kah Wai
-- at one of them; the other second links go to the far hospital in Shah Alam.
CREATE TABLE hosp_doc (
	hosp_doc_id INTEGER PRIMARY KEY,
	h_id INTEGER,
	d_id INTEGER
);
INSERT INTO hosp_doc (h_id, d_id) VALUES (1, 1);
INSERT INTO hosp_doc (h_id, d_id) VALUES (1, 2);
INSERT INTO hosp_doc (h_id, d_id) VALUES (2, 3);
INSERT INTO hosp_doc (h_id, d_id) VALUES (3, 4);
INSERT INTO hosp_doc (h_id, d_id) VALUES (4, 5);
INSERT INTO hosp_doc (h_id, d_id) VALUES (5, 6);
INSERT INTO hosp_doc (h_id, d_id) VALUES (6, 7);
INSERT INTO hosp_doc (h_id, d_id) VALUES (7, 1);
INSERT INTO hosp_doc (h_id, d_id) VALUES (7, 4);
INSERT INTO hosp_doc (h_id, d_id) VALUES (2, 2);
INSERT INTO hosp_doc (h_id, d_id) VALUES (2, 9);

-- Read by position: 11 clinic_pincode, 16 clinic_deposit and 17 clinic_desc are not shown;
-- clinic_website '-' means none; clinic_starttiming holds the hours shown. One clinic has no third address line.
CREATE TABLE clinic (
	clinic_id INTEGER PRIMARY KEY,
	area_id INTEGER,
	clinic_name TEXT,
	clinic_lat TEXT,
	clinic_long TEXT,
	clinic_address1 TEXT,
	clinic_address2 TEXT,
	clinic_address3 TEXT,
	clinic_phone1 TEXT,
	clinic_mobile TEXT,
	clinic_faxno TEXT,
	clinic_pincode TEXT,
	clinic_endtiming TEXT,
	clinic_website TEXT,
	clinic_preferred_flag INTEGER,
	clinic_starttiming TEXT,
	clinic_deposit TEXT,
	clinic_desc TEXT,
	clinic_facility TEXT,
	clinic_cxr TEXT,
	clinic_recg TEXT,
	clinic_secg TEXT,
	clinic_echo TEXT,
	clinic_ultrasound TEXT
);
INSERT INTO clinic (area_id, clinic_name, clinic_lat, clinic_long, clinic_address1, clinic_address2, clinic_address3, clinic_phone1, clinic_mobile, clinic_faxno, clinic_pincode, clinic_endtiming, clinic_website, clinic_preferred_flag, clinic_starttiming, clinic_deposit, clinic_desc, clinic_facility, clinic_cxr, clinic_recg, clinic_secg, clinic_echo, clinic_ultrasound)
	VALUES (1, 'Klinik Keluarga Chow Kit', '3.1640', '101.6980', 'NO 12, JALAN RAJA LAUT', 'CHOW KIT', '50350 KUALA LUMPUR', '03-2691 4455', '012-269 1445', '03-2691 4456', '50350', '10.00pm', 'www.klinikkeluarga.example', 1, 'Mon - Sat 8.00am - 10.00pm', '', '', 'Wellness Clinic', 'Y', 'Y', 'N', 'N', 'Y');
INSERT INTO clinic (area_id, clinic_name, clinic_lat, clinic_long, clinic_address1, clinic_address2, clinic_address3, clinic_phone1, clinic_mobile, clinic_faxno, clinic_pincode, clinic_endtiming, clinic_website, clinic_preferred_flag, clinic_starttiming, clinic_deposit, clinic_desc, clinic_facility, clinic_cxr, clinic_recg, clinic_secg, clinic_echo, clinic_ultrasound)
	VALUES (1, 'Klinik Sentosa Pudu', '3.1340', '101.7120', '45, JALAN PUDU', 'PUDU', '55100 KUALA LUMPUR', '03-2148 6600', '012-214 8660', '03-2148 6601', '55100', '9.00pm', '-', 0, 'Daily 9.00am - 9.00pm', '', '', 'General Practice Clinic', 'N', 'Y', 'N', 'N', 'N');
INSERT INTO clinic (area_id, clinic_name, clinic_lat, clinic_long, clinic_address1, clinic_address2, clinic_address3, clinic_phone1, clinic_mobile, clinic_faxno, clinic_pincode, clinic_endtiming, clinic_website, clinic_preferred_flag, clinic_starttiming, clinic_deposit, clinic_desc, clinic_facility, clinic_cxr, clinic_recg, clinic_secg, clinic_echo, clinic_ultrasound)
	VALUES (2, 'Klinik Damansara Jaya', '3.1270', '101.6150', '23, JALAN SS 22/25', 'DAMANSARA JAYA', '47400 PETALING JAYA', '03-7728 1122', '012-772 8112', '03-7728 1123', '47400', '5.00pm', '-', 1, 'Mon - Fri 9.00am - 5.00pm', '', '', 'Wellness Clinic', 'Y', 'Y', 'Y', 'N', 'Y');
INSERT INTO clinic (area_id, clinic_name, clinic_lat, clinic_long, clinic_address1, clinic_address2, clinic_address3, clinic_phone1, clinic_mobile, clinic_faxno, clinic_pincode, clinic_endtiming, clinic_website, clinic_preferred_flag, clinic_starttiming, clinic_deposit, clinic_desc, clinic_facility, clinic_cxr, clinic_recg, clinic_secg, clinic_echo, clinic_ultrasound)
	VALUES (3, 'Klinik Taman Connaught', '3.0800', '101.7350', '8, JALAN MENARA GADING', 'TAMAN CONNAUGHT', '56000 KUALA LUMPUR', '03-9132 7788', '012-913 2778', '03-9132 7789', '56000', '9.30pm', 'www.klinikconnaught.example', 0, 'Mon - Sat 8.30am - 9.30pm', '', '', 'General Practice Clinic', 'N', 'N', 'N', 'N', 'N');
INSERT INTO clinic (area_id, clinic_name, clinic_lat, clinic_long, clinic_address1, clinic_address2, clinic_address3, clinic_phone1, clinic_mobile, clinic_faxno, clinic_pincode, clinic_endtiming, clinic_website, clinic_preferred_flag, clinic_starttiming, clinic_deposit, clinic_desc, clinic_facility, clinic_cxr, clinic_recg, clinic_secg, clinic_echo, clinic_ultrasound)
	VALUES (5, 'Klinik Seksyen 7', '3.0750', '101.4900', '17, JALAN PLUMBUM 7/102', 'SEKSYEN 7', '', '03-5511 2233', '012-551 1223', '03-5511 2234', '40000', '10.00pm', '-', 1, 'Daily 8.00am - 10.00pm', '', '', 'Wellness Clinic', 'Y', 'Y', 'Y', 'Y', 'Y');

-- Resident doctors only; each has at most one clinic within 10 km of the first area.
CREATE TABLE clinic_doc (
	c_id INTEGER,
	d_id INTEGER
);
INSERT INTO clinic_doc VALUES (1, 8);
INSERT INTO clinic_doc VALUES (1, 9);
INSERT INTO clinic_doc VALUES (2, 10);
INSERT INTO clinic_doc VALUES (3, 11);
INSERT INTO clinic_doc VALUES (4, 12);
INSERT INTO clinic_doc VALUES (5, 8);
INSERT INTO clinic_doc VALUES (5, 10);

-- Read by position; branch_website '' means none (NULL in one row, a branch with no website value).
CREATE TABLE branch (
	branch_id INTEGER PRIMARY KEY,
	area_id INTEGER,
	branch_name TEXT,
	branch_lat TEXT,
	branch_long TEXT,
	branch_address1 TEXT,
	branch_address2 TEXT,
	branch_address3 TEXT,
	branch_phone TEXT,
	branch_mobile TEXT,
	branch_faxno TEXT,
	branch_workinghours TEXT,
	branch_website TEXT
);
INSERT INTO branch (area_id, branch_name, branch_lat, branch_long, branch_address1, branch_address2, branch_address3, branch_phone, branch_mobile, branch_faxno, branch_workinghours, branch_website)
	VALUES (1, 'Kuala Lumpur Main Branch', '3.1530', '101.7130', 'Level 3, Menara Ampang, Jalan Ampang', 'Jalan Ampang', '50450 Kuala Lumpur', '03-2116 0228', '', '03-2116 0229', 'Mon - Fri 8.45am - 5.30pm', 'www.insurer.example/branches/kuala-lumpur');
INSERT INTO branch (area_id, branch_name, branch_lat, branch_long, branch_address1, branch_address2, branch_address3, branch_phone, branch_mobile, branch_faxno, branch_workinghours, branch_website)
	VALUES (1, 'Brickfields Branch', '3.1180', '101.6780', '112, Jalan Tun Sambanthan', 'Brickfields', '50470 Kuala Lumpur', '03-2274 1100', '', '03-2274 1101', 'Mon - Fri 9.00am - 5.00pm', '');
INSERT INTO branch (area_id, branch_name, branch_lat, branch_long, branch_address1, branch_address2, branch_address3, branch_phone, branch_mobile, branch_faxno, branch_workinghours, branch_website)
	VALUES (2, 'Petaling Jaya Branch', '3.1100', '101.6350', '3, Jalan 13/6', 'Seksyen 13', '46200 Petaling Jaya', '03-7957 3300', '', '03-7957 3301', 'Mon - Fri 8.45am - 5.30pm', 'www.insurer.example/branches/petaling-jaya');
INSERT INTO branch (area_id, branch_name, branch_lat, branch_long, branch_address1, branch_address2, branch_address3, branch_phone, branch_mobile, branch_faxno, branch_workinghours, branch_website)
	VALUES (4, 'Ampang Branch', '3.1560', '101.7560', '12, Jalan Merdeka', 'Ampang Jaya', '68000 Ampang', '03-4292 5500', '', '03-4292 5501', 'Mon - Fri 9.00am - 5.00pm', NULL);
INSERT INTO branch (area_id, branch_name, branch_lat, branch_long, branch_address1, branch_address2, branch_address3, branch_phone, branch_mobile, branch_faxno, branch_workinghours, branch_website)
	VALUES (5, 'Shah Alam Branch', '3.0720', '101.5180', '5, Jalan Tengku Ampuan Zabedah', 'Seksyen 9', '40100 Shah Alam', '03-5511 8800', '', '03-5511 8801', 'Mon - Fri 8.45am - 5.30pm', 'www.insurer.example/branches/shah-alam');

CREATE TABLE userapproval (
	ua_id INTEGER PRIMARY KEY,
	userapprovalflag INTEGER
);
INSERT INTO userapproval (userapprovalflag) VALUES (0);

CREATE TABLE recentsearch (
	rs_id INTEGER PRIMARY KEY,
	rsearchstring TEXT
);

-- Tables that only methods nothing calls read or write; created empty.
CREATE TABLE admission_process (
	id INTEGER PRIMARY KEY,
	stepid INTEGER,
	notice TEXT
);
CREATE TABLE service (
	service_id INTEGER PRIMARY KEY,
	service_name TEXT,
	service_details TEXT
);
CREATE TABLE hospital_service (
	hospital_service_id INTEGER PRIMARY KEY,
	hospital_id INTEGER,
	serviceref_id INTEGER,
	service_price TEXT
);
CREATE TABLE speciality (
	speciality_id INTEGER PRIMARY KEY,
	spec_name TEXT
);

COMMIT;
