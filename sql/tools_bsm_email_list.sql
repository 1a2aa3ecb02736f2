-- The mailing list that util/ImportBsmEmailList fills.
CREATE TABLE "EmailList" (
    id serial PRIMARY KEY,
    group_id varchar(2) NOT NULL,
    first_name varchar(100),
    last_name varchar(100),
    email varchar(200),
    visible boolean,
    created_at timestamp
);
