{"views":[
{"name":"txtPincode","type":"EditText","left":"10dip","top":"10dip","width":"100%x-20dip","height":"50dip","text":"","hint":"pincode"}
]}
